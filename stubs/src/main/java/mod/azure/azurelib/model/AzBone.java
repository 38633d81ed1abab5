package mod.azure.azurelib.model;

/** Stand-in for AzureLib's AzBone: a named bone of a geo model. */
public class AzBone {
    private final String name;

    public AzBone(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
