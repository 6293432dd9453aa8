// Part of the AndEngine stand-in: the vertex buffer manager (nothing to upload here).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
