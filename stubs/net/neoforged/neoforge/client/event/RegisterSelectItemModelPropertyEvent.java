// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperties;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterSelectItemModelPropertyEvent extends Event {
    public void register(Identifier id, SelectItemModelProperty.Type<?, ?> type) {
        SelectItemModelProperties.ID_MAPPER.put(id, type);
    }
}
