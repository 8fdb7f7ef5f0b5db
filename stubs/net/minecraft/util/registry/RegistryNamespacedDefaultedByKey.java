// Stand-in for Minecraft 1.12.2's RegistryNamespacedDefaultedByKey: values by id and by name, with
// the value under the default name for any unknown id or name.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class RegistryNamespacedDefaultedByKey<K, V> {
    private final K field_148760_d;
    private final Map<K, V> byName = new HashMap<>();
    private final Map<Integer, V> byId = new HashMap<>();
    private final Map<V, Integer> ids = new IdentityHashMap<>();

    public RegistryNamespacedDefaultedByKey(K defaultKey) {
        field_148760_d = defaultKey;
    }

    public void func_177775_a(int id, K key, V value) {
        byName.put(key, value);
        byId.put(id, value);
        ids.put(value, id);
    }

    public V func_82594_a(K key) {
        return byName.getOrDefault(key, byName.get(field_148760_d));
    }

    public V func_148754_a(int id) {
        return byId.getOrDefault(id, byName.get(field_148760_d));
    }

    public int func_148757_b(V value) {
        return ids.getOrDefault(value, -1);
    }
}
