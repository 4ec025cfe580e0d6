/*
 * Starts Scene in a headless MicroEmulator and holds RIGHT on its canvas. It then checks that the
 * square moved, that hiding the canvas pauses the scene and clears the key state, and that a later
 * FIRE press resumes it.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public final class SceneCanvasTest
{
    @Test
    public final void movesWithHeldKeyAndPausesWhenHidden() throws Exception
    {
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "unnamed.Scene"});
        // Gives the emulator time to start the MIDlet before it is fetched.
        Thread.sleep(1000);
        final Scene scene = (Scene)org.microemu.MIDletBridge.getCurrentMIDlet();
        final SceneCanvas canvas = scene.canvas;
        final Layer layer = (Layer)scene.layers.lastElement();

        canvas.keyPressed(canvas.getKeyCode(Canvas.RIGHT));
        // keyState keeps one bit per game action, shifted by the action code.
        assertEquals(1 << Canvas.RIGHT, canvas.keyState);
        // At about 40 ms per run, this allows several moves past x 80.
        Thread.sleep(400);
        canvas.hideNotify();
        assertTrue(layer.x > 80);
        assertTrue(scene.paused);
        assertEquals(0, canvas.keyState);

        canvas.keyPressed(canvas.getKeyCode(Canvas.FIRE));
        Thread.sleep(200);
        assertFalse(scene.paused);
    }
}
