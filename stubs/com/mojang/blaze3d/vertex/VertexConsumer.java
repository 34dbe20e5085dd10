// Stand-in (stubs/) for the game's vertex consumer.
package com.mojang.blaze3d.vertex;

/**
 * No methods, unlike the real VertexConsumer.
 */
public interface VertexConsumer {
}
