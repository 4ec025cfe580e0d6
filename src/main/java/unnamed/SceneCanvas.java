package unnamed;

import com.nokia.mid.ui.FullCanvas;

import java.util.Enumeration;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SceneCanvas extends FullCanvas
{
    private Image buffer;
    public final Scene scene;

    public SceneCanvas(Scene scene)
    {
        this.scene = scene;
    }

    public final void paint(final Graphics g)
    {
        final Graphics g2 = (buffer == null) ? g : buffer.getGraphics(); // use buffer if available
        if (scene.redraw) scene.draw(g2);

        // apply the clip of each visible layer
        synchronized (scene)
        {
            final Enumeration layers = scene.layers.elements();
            while (layers.hasMoreElements())
            {
                final Layer layer = (Layer)layers.nextElement();
                if (!layer.visible) continue; // skip hidden layers
                
                g2.translate(layer.x, layer.y);
                g2.setClip(0, 0, layer.width, layer.height);
                
                g2.translate(-layer.x, -layer.y);
            }
        }
        g2.setClip(0, 0, getWidth(), getHeight());

        if (buffer != null) // if using off-screen buffer, copy to real graphics
            g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.RIGHT);

        // Queues the scene to run after this paint returns, which keeps frames coming.
        scene.display.callSerially(scene);
    }

    public int keyState; // bits of the pressed game actions
    public final void keyReleased(final int key)
    {
        keyState &= ~toActionBit(key);

        // keyState is updated first so held keys stay accurate while an overlay takes input.
        if (scene.overlay != null) return;

        scene.keyReleased();
    }
    
    public final void keyPressed(final int key)
    {
        keyState |= toActionBit(key);

        if (scene.overlay != null) return;

        scene.keyPressed(key);
    }
    
    /**
     * One bit per game action, e.g. action 1 gives 1 << 1 = 2; keys without an action give 0 and
     * leave keyState unchanged.
     */
    private int toActionBit(final int key)
    {
        final int action = getGameAction(key);
        
        // if being a normal key, ignore (all normal keys have action code of zero)
        return (action == 0) ? 0 : 1 << action;
    }

    public final void hideNotify()
    {
        // Clear every bit so no key stays marked held after hiding.
        keyState = 0;
        
        // don't interfere if already paused
        if (scene.paused) return;

        // pause when hidden while frames are being drawn
        if (scene.redraw) scene.pause();
    }
}
