package com.evrorix.forevermark.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.evrorix.forevermark.R;

/**
 * Full-screen view of a stone's image or grading report. Extras: link (the file's URL), imagename
 * and imagecode (shape and stock id), Title (optional) and image (PNG bytes of the screen it came
 * from, shown when there is no link).
 */
public class PhotoDetailActivity extends AppCompatActivity {

    public ImageView photoImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        View bar = LayoutInflater.from(this).inflate(R.layout.actionbar_sub, null);
        String title = getIntent().getStringExtra("Title");
        String name = getIntent().getStringExtra("imagename") + " #" + getIntent().getStringExtra("imagecode");
        ((TextView) bar.findViewById(R.id.action_bar_title)).setText(title != null ? title + ": " + name : name);
        bar.findViewById(R.id.imgmenu).setVisibility(View.GONE);
        bar.findViewById(R.id.imgbackarrow).setOnClickListener(v -> finish());
        getSupportActionBar().setCustomView(bar);

        photoImage = findViewById(R.id.photoImage);
        String link = getIntent().getStringExtra("link");
        byte[] image = getIntent().getByteArrayExtra("image");
        if (link != null && link.trim().length() > 0) {
            Glide.with(this).load(link).into(photoImage);
        } else if (image != null) {
            photoImage.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        }
    }
}
