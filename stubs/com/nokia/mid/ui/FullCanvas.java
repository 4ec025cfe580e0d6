// stands in for the Nokia UI API's FullCanvas, which no registry serves
package com.nokia.mid.ui;

public abstract class FullCanvas extends javax.microedition.lcdui.Canvas
{
    protected FullCanvas()
    {
        setFullScreenMode(true);
    }
}
