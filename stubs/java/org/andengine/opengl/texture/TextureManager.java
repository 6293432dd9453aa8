// Part of the AndEngine stand-in: the texture manager (nothing to upload here).
package org.andengine.opengl.texture;

public class TextureManager {
}
