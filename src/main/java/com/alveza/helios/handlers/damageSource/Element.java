package com.alveza.helios.handlers.damageSource;

/**
 * The element a damage source can carry, as returned by IElement. No source carries one yet.
 */
public enum Element {
    NONE
}
