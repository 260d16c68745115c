// Stand-in for Forge: holds and looks up values by id; an unknown id gives the default value.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final ResourceLocation defaultKey;

    public ForgeRegistry(ResourceLocation defaultKey) {
        this.defaultKey = defaultKey;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        values.put(key, value);
    }

    @Override
    public ResourceLocation getKey(V value) {
        // An unregistered value gives null here, while Forge gives the default key.
        return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override
    public ResourceLocation m_7981_(V value) {
        return getKey(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return values.getOrDefault(key, values.get(defaultKey));
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return values.containsKey(key);
    }

    @Override
    public Collection<V> getValues() {
        return List.copyOf(values.values());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}
