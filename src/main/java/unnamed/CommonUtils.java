package unnamed;

/**
 * Another name under which the code calls the helpers of AppUtils; they stand there.
 */
public class CommonUtils extends AppUtils {
}
