/*
 * Keeps Glide ResourceDecoder instances grouped under string keys and answers lookups in key
 * order. register adds an entry to its key's list through handlersFor, which also appends a
 * first-seen key to keys. getHandlers and getResultTypes walk keys in order, then each key's
 * entries in insertion order, keeping those whose input type accepts the model class and whose
 * output type fits the requested class. reorderKeys changes which groups are searched first. Every
 * public method is synchronized on the registry, so the key list and the map change together.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArrayListenerRegistry {
    /**
     * Search order of the groups; handlersFor adds a key here at most once.
     */
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<HandlerEntry<?, ?>>> handlers = new HashMap<>();

    public synchronized <T, R> void register(String key, ResourceDecoder<T, R> factory, Class<T> dataClass, Class<R> transcodeClass) {
        List<HandlerEntry<?, ?>> currentHandlers = handlersFor(key);
        currentHandlers.add(new HandlerEntry<>(dataClass, transcodeClass, factory));
    }

    public synchronized <T, R> List<ResourceDecoder<T, R>> getHandlers(Class<T> modelClass, Class<R> transcodeClass) {
        List<ResourceDecoder<T, R>> result = new ArrayList<>();
        for (String key : keys) {
            List<HandlerEntry<?, ?>> currentHandlers = handlers.get(key);
            // A key placed in keys by reorderKeys may have no handler list yet, so it is skipped.
            if (currentHandlers == null) {
                continue;
            }

            for (HandlerEntry<?, ?> entry : currentHandlers) {
                if (entry.matches(modelClass, transcodeClass)) {
                    @SuppressWarnings("unchecked")
                    ResourceDecoder<T, R> current = (ResourceDecoder<T, R>) entry.handler;
                    result.add(current);
                }
            }
        }
        return result;
    }

    public final synchronized List<HandlerEntry<?, ?>> handlersFor(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }

        List<HandlerEntry<?, ?>> currentHandlers = handlers.get(key);
        if (currentHandlers == null) {
            currentHandlers = new ArrayList<>();
            handlers.put(key, currentHandlers);
        }
        return currentHandlers;
    }

    public synchronized <T, R> List<Class<R>> getResultTypes(Class<T> modelClass, Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<HandlerEntry<?, ?>> currentHandlers = handlers.get(key);
            if (currentHandlers == null) {
                continue;
            }

            for (HandlerEntry<?, ?> entry : currentHandlers) {
                // Output classes are checked with contains, so a class produced by two matching
                // entries appears once, at the position of its first match.
                if (entry.matches(modelClass, resourceClass) && !result.contains(entry.outputType)) {
                    @SuppressWarnings("unchecked")
                    Class<R> current = (Class<R>) entry.outputType;
                    result.add(current);
                }
            }
        }
        return result;
    }

    /**
     * Keys in newOrder come first, in that order, followed by the old keys newOrder leaves out, in
     * their old order. For example, keys [a, b, c] with newOrder [c, x] gives [c, x, a, b]. A key
     * that is only in newOrder has no handler list until something is registered under it.
     */
    public synchronized void reorderKeys(List<String> newOrder) {
        List<String> current = new ArrayList<>(keys);
        keys.clear();
        keys.addAll(newOrder);
        for (String currentKey : current) {
            if (!newOrder.contains(currentKey)) {
                keys.add(currentKey);
            }
        }
    }

    public static class HandlerEntry<T, R> {
        public final Class<T> inputType;
        public final Class<R> outputType;
        public final ResourceDecoder<T, R> handler;

        public HandlerEntry(Class<T> inputType, Class<R> outputType, ResourceDecoder<T, R> handler) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.handler = handler;
        }

        public boolean matches(Class<?> inputClass, Class<?> outputClass) {
            // The model class must be the entry's input type or a subtype, and the entry's output
            // type must be the requested class or a subtype. For example, an InputStream-to-Bitmap
            // entry matches a FileInputStream model requested as Object.
            return inputType.isAssignableFrom(inputClass) && outputClass.isAssignableFrom(outputType);
        }
    }
}
