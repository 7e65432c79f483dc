/*
 * Placeholder for the jewellery results screen, whose own file waits in the compiler excludes for issue 7. The search screen starts it, so this lets the search screen build and
 * run until then; delete this file when the real class comes. It stands outside the package
 * folders so that the compiler excludes, which name package paths, leave it in the build.
 */
package com.evrorix.forevermark.activity;

import androidx.appcompat.app.AppCompatActivity;

public class JewelleryResult extends AppCompatActivity {
}
