// Part of the AndEngine stand-in: makes texture regions from assets, checking that they fit the atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Unlike AndEngine, which also adds the asset to the atlas as a texture source, this stub only
 * measures the image.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String mAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) { mAssetBasePath = pAssetBasePath; }

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
			int pX, int pY) {
		String path = mAssetBasePath + pAssetPath;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + path, e);
		}
		int w = options.outWidth, h = options.outHeight;
		if (w <= 0 || h <= 0)
			throw new IllegalArgumentException("Cannot decode asset " + path);
		if (pX < 0 || pY < 0 || pX + w > pAtlas.getWidth() || pY + h > pAtlas.getHeight())
			throw new IllegalArgumentException(path + " does not fit the atlas at " + pX + "," + pY);
		return new TextureRegion(pAtlas, pX, pY, w, h);
	}
}
