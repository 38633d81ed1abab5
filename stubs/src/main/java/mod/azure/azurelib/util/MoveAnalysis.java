package mod.azure.azurelib.util;

import net.minecraft.entity.Entity;

/** Stand-in for AzureLib's MoveAnalysis: whether an entity moved sideways since the last update. */
public class MoveAnalysis {
    private final Entity entity;
    private double lastX;
    private double lastZ;
    private boolean movingHorizontally;

    public MoveAnalysis(Entity entity) {
        this.entity = entity;
        this.lastX = entity.field_70165_t;
        this.lastZ = entity.field_70161_v;
    }

    public void update() {
        double dx = entity.field_70165_t - lastX;
        double dz = entity.field_70161_v - lastZ;
        movingHorizontally = dx * dx + dz * dz > 1.0E-6D;
        lastX = entity.field_70165_t;
        lastZ = entity.field_70161_v;
    }

    public boolean isMovingHorizontally() { return movingHorizontally; }
}
