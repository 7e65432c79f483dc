/*
 * Wraps any non-null object as a Glide key. Equality and hash code delegate to the wrapped object,
 * and the disk cache key is its toString text encoded in Key.CHARSET.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(Object object) {
        Preconditions.checkNotNull(object);
        this.value = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two values whose toString output is the same produce the same disk cache digest, even
        // when equals tells them apart.
        messageDigest.update(value.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + value + '}';
    }
}
