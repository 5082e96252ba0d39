/*
 * Loads an image from the assets into a new GL texture with nearest filtering, and records its
 * pixel size, which TextureRegion needs. The constructor loads at once, so it has to run on the GL
 * thread after glGraphics has a GL.
 */
package com.LanveVel.C.ronaldo.Rolling.framework.gl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.LanveVel.C.ronaldo.Rolling.framework.impl.GLGame;
import com.LanveVel.C.ronaldo.Rolling.framework.impl.GLGraphics;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class Texture {
    final GLGraphics glGraphics;
    final AssetManager assets;
    final String fileName;
    int textureId;
    public int width;
    public int height;

    public Texture(GLGame glGame, String fileName) {
        this.glGraphics = glGame.getGLGraphics();
        this.assets = glGame.getAssets();
        this.fileName = fileName;
        load();
    }

    private void load() {
        GL10 gl = glGraphics.getGL();
        int[] textureIds = new int[1];
        // Each load asks for a fresh id, so reload leaves this texture on a new id.
        gl.glGenTextures(1, textureIds, 0);
        textureId = textureIds[0];
        try (InputStream in = assets.open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // The texture is bound before the upload so that texImage2D fills this id.
            bind();
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            // Nearest filtering keeps pixels sharp when sprites are scaled.
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
            // Unbinding keeps later texture calls from changing this texture by accident.
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
            // The size is read before recycle, which frees the bitmap once GL holds the pixels.
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            bitmap.recycle();
        } catch (IOException e) {
            // Failure becomes an unchecked exception, so a Texture is never returned without its
            // upload.
            throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
        }
    }

    //The GL context was lost with the texture, so it is uploaded again
    public void reload() {
        load();
    }

    /**
     * Must be called on the GL thread, like every other call here.
     */
    public void bind() {
        glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }
}
