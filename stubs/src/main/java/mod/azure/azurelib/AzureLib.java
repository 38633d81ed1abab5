package mod.azure.azurelib;

/** Stand-in for AzureLib's entry point. */
public final class AzureLib {
    private static boolean initialized;

    public static void initialize() {
        initialized = true;
    }
}
