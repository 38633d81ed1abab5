/*
 * Provides an optional world position, where empty means there is no target.
 */
package com.alveza.helios.common.entity.ai;

import java.util.Optional;

import net.minecraft.util.math.Vec3d;

public interface ITarget {

    Optional<Vec3d> getTarget();

}
