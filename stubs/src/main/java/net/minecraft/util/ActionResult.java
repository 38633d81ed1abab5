package net.minecraft.util;

/** Stand-in for Minecraft 1.12.2's ActionResult: an outcome with a value. */
public class ActionResult<T> {
    private final EnumActionResult type;
    private final T result;

    public ActionResult(EnumActionResult type, T result) {
        this.type = type;
        this.result = result;
    }

    public T func_188398_b() { return result; }
}
