/*
 * Keeps an ordered list of colored rectangles, paints them over a black background and, on each
 * run call, moves the topmost one a pixel in the direction of the held game action. draw, run and
 * pause all synchronize on the scene, so a frame never sees pause changes half applied. pause
 * clears the action and pushes a gray bar as the topmost layer; the next run that sees a nonzero
 * canvas key state removes it and resumes.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class Scene extends MIDlet implements Runnable
{
    public final Display display = Display.getDisplay(this);
    public final SceneCanvas canvas = new SceneCanvas(this);
    public final Vector layers = new Vector();
    public Layer overlay;
    public boolean redraw = true, paused;
    /**
     * Game action of the held key from canvas.getGameAction, or 0 when none is held; read by run.
     */
    private int action;

    public final void startApp()
    {
        // startApp can be called again after a pause, so the default square is added only when the
        // list is empty.
        if (layers.isEmpty()) layers.addElement(new Layer(80, 100, 16, 16, 0xFFC000));
        display.setCurrent(canvas);
    }

    public final void pauseApp()
    {
    }

    public final void destroyApp(final boolean unconditional)
    {
    }

    public final synchronized void draw(final Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
        for (int i = 0; i < layers.size(); i++)
        {
            final Layer layer = (Layer)layers.elementAt(i);
            if (!layer.visible) continue;
            g.setColor(layer.color);
            g.fillRect(layer.x, layer.y, layer.width, layer.height);
        }
    }

    public final synchronized void run()
    {
        // the host repaints at once, so wait for about 25 frames a second
        try
        {
            Thread.sleep(40);
        }
        catch (final InterruptedException e)
        {
        }
        // The overlay is removed before the move below, so a key held while paused moves the
        // square rather than the overlay.
        if (overlay != null && canvas.keyState != 0)
        {
            layers.removeElement(overlay);
            overlay = null;
            paused = false;
        }
        // Only the topmost layer moves; for example, RIGHT held for 10 runs takes x from 80 to 90.
        final Layer layer = (Layer)layers.lastElement();
        if (action == Canvas.RIGHT) layer.x++;
        if (action == Canvas.LEFT) layer.x--;
        if (action == Canvas.DOWN) layer.y++;
        if (action == Canvas.UP) layer.y--;
        canvas.repaint();
    }

    public final void keyPressed(final int key)
    {
        action = canvas.getGameAction(key);
    }

    public final void keyReleased()
    {
        action = 0;
    }

    public final synchronized void pause()
    {
        // Clearing the action stops movement until the next key press.
        action = 0;
        paused = true;
        // A full-width bar 40 pixels tall, added last so it draws above every other layer.
        overlay = new Layer(0, 0, canvas.getWidth(), 40, 0x808080);
        layers.addElement(overlay);
    }
}
