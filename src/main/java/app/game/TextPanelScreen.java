/*
 * Dialog that draws wrapped text inside a panel near the bottom of the screen and carries up to
 * three commands. setup wraps the text to the screen width minus 50 and assigns the left, center
 * and right commands. It must run before paint, which reads the wrapped lines.
 */
package app.game;

import app.game.coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public final class TextPanelScreen extends Dialog
{
    private String[] lines;

    public final void setup(String text, MenuItem first, MenuItem second, MenuItem third)
    {
        lines = Fonts.small.wrap(text, GameCanvas.screenWidth - 50);
        leftCommand = first;
        centerCommand = second;
        rightCommand = third;
    }

    public final void paint(Graphics graphics)
    {
        // Cancels any existing translation, so the panel is placed in screen coordinates.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        int y = 0;
        // On screens shorter than 200 pixels, the text sits 10 pixels lower.
        if (GameCanvas.screenHeight < 200)
        {
            y += 10;
        }

        // the panel grows by 8 pixels for every line beyond the third
        int extra = 0;
        if (lines.length > 3)
        {
            extra = lines.length - 3 << 3;
        }

        // The panel top rises by extra and its height grows by twice extra, so it also reaches
        // extra further down. Example: 5 lines give extra 16, so the top is at height minus 128
        // and the height is 101.
        Screen.paintPanel(8, GameCanvas.screenHeight - 112 - extra, GameCanvas.screenWidth - 16, 69 + extra * 2, graphics);
        // Centers the text block about 70 pixels above the bottom by subtracting half its height;
        // each line is then drawn 10 pixels above y.
        y = GameCanvas.screenHeight - 20 - 50 - (lines.length * Fonts.small.getHeight() >> 1) + y;

        for(int i = 0; i < lines.length; ++i)
        {
            Fonts.small.drawString(graphics, lines[i], GameCanvas.centerX, y - 10, 2);
            y += Fonts.small.getHeight();
        }

        super.paint(graphics);
    }

    public final void update()
    {
        super.update();
    }
}
