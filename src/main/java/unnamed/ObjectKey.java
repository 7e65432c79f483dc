package unnamed;

import java.security.MessageDigest;

/**
 * Equality and hash come from the wrapped value, but the digest is built from its toString bytes.
 */
public final class ObjectKey implements qf {
    public final Object value;

    public ObjectKey(Object object) {
        co.d(object);
        this.value = object;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // Unequal values with identical toString text produce the same digest.
        messageDigest.update(value.toString().getBytes(qf.a));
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
