/*
 * Declares the C4's model layer id and a body layer built from an empty mesh.
 */
package ralmelor.strelalky.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * The C4 model layer: a blank placeholder (no parts) until the model is made.
 */
public class Modelc4 {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("strelalky", "modelc4"), "main");

	public static LayerDefinition createBodyLayer() {
		// No parts are added, so the layer draws nothing; 16 and 16 are the texture width and
		// height.
		return LayerDefinition.m_171565_(new MeshDefinition(), 16, 16);
	}
}
