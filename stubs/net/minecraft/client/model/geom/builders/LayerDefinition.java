// Stand-in (stubs/) for the game's layer definition: a mesh and its texture size.
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
	private LayerDefinition() {
	}

	public static LayerDefinition m_171565_(MeshDefinition mesh, int textureWidth, int textureHeight) {
		// Mesh and texture size are dropped.
		return new LayerDefinition();
	}
}
