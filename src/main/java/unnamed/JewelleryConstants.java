package unnamed;

/**
 * Another name under which the code reads the constants of AppConstants2; they stand there.
 */
public class JewelleryConstants extends AppConstants2 {
}
