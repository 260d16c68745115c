// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {
    private final double amount;

    /**
     * Takes only the amount, unlike Minecraft's AttributeModifier, whose constructor also takes an
     * id, a name and an operation.
     */
    public AttributeModifier(double amount) {
        this.amount = amount;
    }

    public double m_22218_() {
        return amount;
    }
}
