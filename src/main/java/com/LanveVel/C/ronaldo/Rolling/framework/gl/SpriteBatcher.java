/*
 * Queues sprites that share one texture and draws them with a single glDrawElements call.
 * beginBatch binds the texture and resets the counts. Each drawSprite appends one quad to a Java
 * array. endBatch copies the quads into a direct buffer and draws them with an index list built
 * once. Calls must come in that order, and more than maxSprites drawSprite calls in one batch
 * overrun the array.
 */
package com.LanveVel.C.ronaldo.Rolling.framework.gl;

import com.LanveVel.C.ronaldo.Rolling.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

//Each sprite is four vertices of x, y, u, v; the whole batch is drawn in one call
public class SpriteBatcher {
    final GLGraphics glGraphics;
    final float[] verticesBuffer;
    final FloatBuffer vertices;
    final ShortBuffer indices;
    int bufferIndex;
    int numSprites;

    public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
        this.glGraphics = glGraphics;
        // Each sprite takes 16 floats: 4 vertices of 4 values.
        this.verticesBuffer = new float[maxSprites * 16];
        // 64 bytes is 16 floats of 4 bytes each per sprite.
        this.vertices = ByteBuffer.allocateDirect(maxSprites * 64).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Each sprite needs 6 short indices of 2 bytes, which is 12 bytes.
        this.indices = ByteBuffer.allocateDirect(maxSprites * 12).order(ByteOrder.nativeOrder()).asShortBuffer();
        for (int i = 0; i < maxSprites; i++) {
            short j = (short) (i * 4);
            // Two triangles per quad, 0-1-2 and 2-3-0, offset by 4 per sprite. Sprite 2 uses 8, 9,
            // 10, 10, 11, 8.
            indices.put(new short[] {j, (short) (j + 1), (short) (j + 2), (short) (j + 2), (short) (j + 3), j});
        }
        // flip sets the limit to the written end and the position back to 0, so GL reads the
        // indices from the start.
        indices.flip();
    }

    public void beginBatch(Texture texture) {
        // The texture is bound once here, so every sprite in this batch uses it.
        texture.bind();
        numSprites = 0;
        bufferIndex = 0;
    }

    public void endBatch() {
        GL10 gl = glGraphics.getGL();
        vertices.clear();
        // Only the bufferIndex floats written in this batch are copied in.
        vertices.put(verticesBuffer, 0, bufferIndex);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        vertices.position(0);
        // The stride is 16 bytes (x, y, u, v). Moving the position to 2 makes the texture pointer
        // start at the first u.
        gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertices);
        vertices.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertices);
        // Six indices per queued sprite; sprites left from earlier batches are not drawn because
        // numSprites was reset.
        gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    //Centred on (x, y); the region's v runs down the atlas, so the lower edge takes v2
    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        // For example, (100, 50) with size 20 by 10 gives corners x 90..110 and y 45..55.
        float x1 = x - width / 2;
        float y1 = y - height / 2;
        float x2 = x1 + width;
        float y2 = y1 + height;
        put(x1, y1, region.u1, region.v2);
        put(x2, y1, region.u2, region.v2);
        put(x2, y2, region.u2, region.v1);
        put(x1, y2, region.u1, region.v1);
        numSprites++;
    }

    private void put(float x, float y, float u, float v) {
        verticesBuffer[bufferIndex++] = x;
        verticesBuffer[bufferIndex++] = y;
        verticesBuffer[bufferIndex++] = u;
        verticesBuffer[bufferIndex++] = v;
    }
}
