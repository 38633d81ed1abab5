package mod.azure.azurelib.util.math;

/** Stand-in for AzureLib's Quaternion: a rotation about an axis. */
public class Quaternion {
    public final float x;
    public final float y;
    public final float z;
    public final float w;

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}
