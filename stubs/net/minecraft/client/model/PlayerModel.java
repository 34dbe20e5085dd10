// Stand-in (stubs/) for the game's player model: the arms and sleeves.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/**
 * Only arms and sleeves here, where the game's model also has head, body, legs, jacket and pants.
 */
public class PlayerModel<T extends LivingEntity> {
	public final ModelPart f_102811_ = new ModelPart("right_arm");
	public final ModelPart f_102812_ = new ModelPart("left_arm");
	public final ModelPart f_103374_ = new ModelPart("left_sleeve");
	public final ModelPart f_103375_ = new ModelPart("right_sleeve");
}
