/*
 * Draws one frame of the World in a single batch on Assets.items. It draws the background first,
 * then the ball, the shields, the bombs and the explosions, so later sprites appear on top of
 * earlier ones. The number of objects must fit the capacity of the batcher passed in.
 */
package com.LanveVel.C.ronaldo.Rolling;

import com.LanveVel.C.ronaldo.Rolling.framework.gl.Animation;
import com.LanveVel.C.ronaldo.Rolling.framework.gl.Camera2D;
import com.LanveVel.C.ronaldo.Rolling.framework.gl.SpriteBatcher;
import com.LanveVel.C.ronaldo.Rolling.framework.gl.TextureRegion;
import com.LanveVel.C.ronaldo.Rolling.framework.impl.GLGraphics;
import com.LanveVel.C.ronaldo.Rolling.framework.math.Rectangle;

import javax.microedition.khronos.opengles.GL10;

//Draws the world in world units, with its own camera over the 40 by 25 world
public class WorldRenderer {
    final GLGraphics glGraphics;
    final SpriteBatcher batcher;
    final World world;
    final Camera2D cam;

    public WorldRenderer(GLGraphics glGraphics, SpriteBatcher batcher, World world) {
        this.glGraphics = glGraphics;
        this.batcher = batcher;
        this.world = world;
        // The camera never moves; setViewportAndMatrices always maps the world's origin to the
        // view's bottom left.
        this.cam = new Camera2D(glGraphics, World.WORLD_WIDTH, World.WORLD_HEIGHT);
    }

    public void render() {
        cam.setViewportAndMatrices();
        GL10 gl = glGraphics.getGL();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        batcher.beginBatch(Assets.items);
        // The background is centred at half the world size with the full size, so it covers the
        // whole frustum.
        batcher.drawSprite(World.WORLD_WIDTH / 2, World.WORLD_HEIGHT / 2, World.WORLD_WIDTH, World.WORLD_HEIGHT,
                Assets.background);
        Ball ball = world.ball;
        // Ball bounds is a circle, so the sprite is a square one diameter wide.
        float size = ball.bounds.radius * 2;
        batcher.drawSprite(ball.position.x, ball.position.y, size, size, Assets.paperBall);
        for (Shield shield : world.shields) {
            Rectangle bounds = shield.bounds;
            batcher.drawSprite(shield.position.x, shield.position.y, bounds.width, bounds.height, Assets.shield);
        }
        for (Bomb bomb : world.bombs) {
            size = bomb.bounds.radius * 2;
            // Each bomb loops its animation on its own stateTime, so bombs created at different
            // times show different frames.
            TextureRegion keyFrame = Assets.bomb.getKeyFrame(bomb.stateTime, Animation.ANIMATION_LOOPING);
            batcher.drawSprite(bomb.position.x, bomb.position.y, size, size, keyFrame);
        }
        for (Explosion explosion : world.explosions) {
            // A non-looping animation would hold its last frame forever, so explosions past
            // EXPLOSION_TIME are skipped here while they stay in the list.
            if (explosion.stateTime < Explosion.EXPLOSION_TIME) {
                Rectangle bounds = explosion.bounds;
                TextureRegion keyFrame = Assets.explosion.getKeyFrame(explosion.stateTime,
                        Animation.ANIMATION_NONLOOPING);
                batcher.drawSprite(explosion.position.x, explosion.position.y, bounds.width, bounds.height, keyFrame);
            }
        }
        // Nothing appears until this point; endBatch sends every sprite queued since beginBatch in
        // one draw call.
        batcher.endBatch();
        gl.glDisable(GL10.GL_BLEND);
    }
}
