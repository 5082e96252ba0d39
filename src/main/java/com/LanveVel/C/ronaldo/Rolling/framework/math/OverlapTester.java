/*
 * Tests circles, rectangles and points for overlap by comparing squared distances, so no square
 * root is taken. Each rectangle is read as spanning from lowerLeft to lowerLeft plus width and
 * height.
 */
package com.LanveVel.C.ronaldo.Rolling.framework.math;

//Shapes that touch at an edge count as overlapping
public class OverlapTester {
    public static boolean overlapCircles(Circle c1, Circle c2) {
        float radiusSum = c1.radius + c2.radius;
        return distSquared(c1.center, c2.center.x, c2.center.y) <= radiusSum * radiusSum;
    }

    public static boolean overlapCircleRectangle(Circle c, Rectangle r) {
        // Clamping the center into the box gives the box's nearest point, and a center inside
        // gives itself at distance 0. For example, a circle at (2, 0) against a box spanning x 1
        // to 3 gets the closest point (2, 0).
        float closestX = Math.max(r.lowerLeft.x, Math.min(c.center.x, r.lowerLeft.x + r.width));
        float closestY = Math.max(r.lowerLeft.y, Math.min(c.center.y, r.lowerLeft.y + r.height));
        return distSquared(c.center, closestX, closestY) <= c.radius * c.radius;
    }

    public static boolean pointInRectangle(Rectangle r, Vector2 p) {
        return r.lowerLeft.x <= p.x && r.lowerLeft.x + r.width >= p.x
                && r.lowerLeft.y <= p.y && r.lowerLeft.y + r.height >= p.y;
    }

    private static float distSquared(Vector2 p, float x, float y) {
        return (p.x - x) * (p.x - x) + (p.y - y) * (p.y - y);
    }
}
