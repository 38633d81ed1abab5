/*
 * Lets an implementing type report one Element value.
 */
package com.alveza.helios.handlers.damageSource;

public interface IElement {
    Element getElement();
}
