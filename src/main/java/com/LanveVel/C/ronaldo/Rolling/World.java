/*
 * Holds the gameplay state of one round: the ball, falling bombs, explosions, shield pickups, the
 * score and whether the round is over. update advances everything in a fixed order: it moves the
 * ball from tilt, drops and refills bombs, handles shields, and then tests collisions against the
 * new positions. GameScreen reads score and state after each update and raises nBombs to increase
 * difficulty. Explosions are reported through the WorldListener, so sound stays outside this
 * class.
 */
package com.LanveVel.C.ronaldo.Rolling;

import com.LanveVel.C.ronaldo.Rolling.framework.math.OverlapTester;
import com.LanveVel.C.ronaldo.Rolling.framework.math.Vector2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World {
    /**
     * Callback for each bomb explosion, whether on the ground or against the ball.
     */
    public interface WorldListener {
        public void explode();
    }

    public static final Vector2 gravity = new Vector2(0,-10);
    public static final float WORLD_WIDTH = 40;
    /**
     * Bombs spawn at 25.9, just above WORLD_HEIGHT, and fall until Bomb stops them at y 4.
     */
    public static final float bombY = 25.9f;
    public static final float WORLD_HEIGHT = 25;
    public static final int WORLD_STATE_RUNNING = 0;
    public static final int WORLD_STATE_GAME_OVER = 1;


    public final Ball ball;
    public final List<Bomb> bombs;
    public final List<Explosion> explosions;
    public final List<Shield> shields;
    public final WorldListener listener;

    public final Random rand;

    public int score;
    public int state;
    public int nBombs;
    public float bombX;

    public World(WorldListener listener) {
        this.rand = new Random();
        this.ball = new Ball(5);
        this.bombs = new ArrayList<Bomb>();
        this.explosions = new ArrayList<Explosion>();
        this.shields = new ArrayList<Shield>();
        this.listener = listener;
        generateLevel();

        score = 0;
        state = WORLD_STATE_RUNNING;
        nBombs = 3;
    }

    //Add bombs at random x positions until there are nBombs of them
    private void generateLevel() {

        while (bombs.size() < nBombs){
        // 38.29 plus the radius 1.71 gives an x from 1.71 up to just under 40, inside the world
        // width.
        bombX = rand.nextFloat()* 38.29f+Bomb.BOMB_RADIUS;
        Bomb bomb = new Bomb(bombX,bombY);
        bombs.add(bomb);}

    }

    //Update all world elements, this method is used when the actual gameplay has started
    public void update(float deltaTime, float accelY) {
        updateBall(deltaTime, accelY);
        updateBombs(deltaTime);
        updateExplosions(deltaTime);
        updateShield();
        updateIce(deltaTime);
        // Collisions run last, so they use the positions produced by this frame's movement.
        checkCollisions();
    }

    private void updateShield(){
        // Each frame has a 0.2 percent chance of dropping a new shield at a random x from 0 to 40,
        // but only while the ball is unshielded.
        if(rand.nextFloat()>0.998f && ball.state != Ball.BALL_STATE_SHIELDED){
            Shield shield = new Shield(rand.nextFloat()*World.WORLD_WIDTH);
            shields.add(shield);
        }
        for (int i = 0; i < shields.size(); i++) {
            // While the ball is shielded, every stored shield is moved onto it, so the shield
            // keeps overlapping the ball.
            if(ball.state == Ball.BALL_STATE_SHIELDED) {
                Shield shield = shields.get(i);
                shield.position.set(ball.position);
            }
        }
    }

    //Update ball content
    private void updateBall(float deltaTime, float accelY) {
        // Example: an accelY of 5 gives 5 / 10 * 66 = 33 units per second.
        ball.velocity.x = accelY / 10 * Ball.BALL_MOVE_VELOCITY;
        // Leaving either side wraps the ball to the opposite edge, 0 or 40.
        if(ball.position.x < 0) ball.position.x = WORLD_WIDTH;
        if(ball.position.x > WORLD_WIDTH) ball.position.x = 0;
        ball.update(deltaTime);
    }

    //Update bomb content
    private void updateBombs(float deltaTime) {
        int len = bombs.size();
        for (int i = 0; i < len; i++) {
            Bomb bomb = bombs.get(i);
            bomb.update(deltaTime);
            // At most one exploded bomb is handled per frame, because the break leaves the loop
            // right after removing it; a second grounded bomb waits for the next frame.
            if(bomb.state == Bomb.BOMB_EXPLODED) {
                // BOMB_SCORE is a float, and += on the int score casts the result back, adding 1
                // per bomb.
                score += Bomb.BOMB_SCORE;
                Explosion explosion = new Explosion(bomb.position.x, bomb.position.y);
                explosions.add(explosion);
                listener.explode();
                bombs.remove(i);
                break;
            }
        }
        //Replace a missing bomb
        if(bombs.size()< nBombs){
        Bomb bomb = new Bomb(rand.nextFloat()*38.29f+Bomb.BOMB_RADIUS, bombY);
        bombs.add(bomb);}
    }

    private void updateExplosions(float deltaTime) {
        int len = explosions.size();
        for (int i = 0; i < len; i++) {
            Explosion explosion = explosions.get(i);
            explosion.update(deltaTime);
        }
    }
    private void updateIce(float deltaTime){
    }

    //A bomb hitting the unshielded ball stops it and ends the game; a shielded ball loses its shield instead.
    private void checkCollisions() {
        checkBombCollision();
        checkShieldCollision();
    }

    private void checkBombCollision() {
        int len = bombs.size();
        for (int i = 0; i < len; i++) {
            Bomb bomb = bombs.get(i);
            if(OverlapTester.overlapCircles(ball.bounds, bomb.bounds)) {
                // An unshielded hit stops the ball, marks the bomb, places the explosion at the
                // ball and ends the round.
                if(ball.state == Ball.BALL_STATE_NORMAL) {
                ball.hitBomb();
                bomb.state = Bomb.BOMB_EXPLODED;
                Explosion explosion = new Explosion(ball.position.x, ball.position.y);
                explosions.add(explosion);
                listener.explode();
                state = WORLD_STATE_GAME_OVER;}
                else {
                    bomb.state = Bomb.BOMB_EXPLODED;
                    bombs.remove(i);
                    Explosion explosion = new Explosion(ball.position.x, ball.position.y);
                    explosions.add(explosion);
                    listener.explode();
                    ball.state = Ball.BALL_STATE_NORMAL;
                    shields.clear();
                }
                // Only the first overlapping bomb is handled per frame, which also keeps the loop
                // from reading past the removed index.
                break;
            }
        }
    }

    private void checkShieldCollision() {
        int len = shields.size();
        for (int i = 0; i < len; i++) {
            Shield shield = shields.get(i);
            // Any overlap with a shield pickup makes the ball shielded, and the shield stays in
            // the list until a bomb hit clears it.
            if(OverlapTester.overlapCircleRectangle(ball.bounds, shield.bounds)) {
            ball.state = Ball.BALL_STATE_SHIELDED;}
        }
    }

}
