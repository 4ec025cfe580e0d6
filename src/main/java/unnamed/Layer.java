/*
 * Holds one filled rectangle's position, size, RGB color and visibility, which Scene draws and
 * moves.
 */
package unnamed;

public final class Layer
{
    public int x, y, width, height, color;
    public boolean visible = true;

    public Layer(final int x, final int y, final int width, final int height, final int color)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.color = color;
    }
}
