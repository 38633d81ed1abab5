package mod.azure.azurelib.render;

import mod.azure.azurelib.util.math.Quaternion;

/** Stand-in for AzureLib's pose stack: transforms for drawing, which do nothing here. */
public class AzPoseStack {
    public void mulPose(Quaternion rotation) {
    }

    public void translate(double x, double y, double z) {
    }

    public void scale(float x, float y, float z) {
    }
}
