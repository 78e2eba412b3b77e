/*
 * Shows a grid of items with a detail panel below it, and lets the player pick one and a quantity
 * before running a purchase command. setItems fills the grid and computes the row count and scroll
 * limit. refreshSelection rebuilds the detail texts and, through buildCommands, the commands each
 * time the selection moves. updateInput moves the selection from keys or taps. paint draws the
 * grid and, on small screens, sets the scroll target that updateScroll eases toward. Layout and
 * scroll values are static, so every instance shares them.
 */
package app.game;

import app.game.coreLG.TerrainMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ItemListScreen extends PanelScreen {


    /**
     * Built by buildCommands and used as the right command only when the current item has details;
     * otherwise the right command is cleared.
     */
    MenuItem secondaryCommand;

    /**
     * Separacion vertical de los cuadros de informacion.
     */
    private final static int INFO_V_SEPARATION = 20;
    /**
     * Separacion izquierdaa de componente.
     */
    private final static int LEFT_SEPARATION = 8;

    /**
     * Static vector last passed to setItems; tap selection clamps against its size, while paint
     * and the keys use visibleItems.
     */
    public static Vector allItems;
    /**
     * Grid layout set by the constructor: 4 columns of 40 px on large screens, otherwise 8 columns
     * of 20 px, so both are 160 px wide.
     */
    public static int columns;
    public static int rowCount;
    public static int cellSize;
    public static int offsetX;
    public static int offsetY;
    /**
     * Scroll state eased by updateScroll: scrollOffset follows scrollTarget, scrollVelocity
     * carries the sub-pixel remainder, and the result is clamped to 0..maxScroll.
     */
    public static int scrollTarget;
    public static int scrollOffset;
    public static int scrollVelocity;
    public static int scrollForce;
    /**
     * Highest scrollOffset, set in setItems from the row count; it can be negative, which pins the
     * scroll at 0.
     */
    public static int maxScroll;
    /**
     * Los items de la lista
     */
    Vector visibleItems = new Vector();
    /**
     * Indice del item seleccionado
     */
    private int selectedIndex;
    /**
     * Captured at construction, so paint uses the width from that moment.
     */
    private int screenWidth = app.game.coreLG.GameCanvas.screenWidth;
    /**
     * This starting value is replaced by the visible item count each time setItems runs; selection
     * wrapping relies on it.
     */
    private int itemCount = GameView.spriteSheet.getHeight() / 16;
    /**
     * Horizontal scroller for names wider than the info bar; its offset returns to 0 whenever the
     * selection changes.
     */
    private TextScroller textScroll = new TextScroller(0, 1);
    /**
     * Producto seleccionado
     */
    GameItem currentItem;
    /**
     * Nombre
     */
    private String nameText = "";
    /**
     * Descripcion
     */
    private String descriptionText = "";
    /**
     * Price line shown in the second info bar, rebuilt by refreshSelection.
     */
    private String statusText = "";
    /**
     * Cantidad de objetos seleccionados
     */
    int quantity = 1;
    /**
     * Representa si se muestra el cuadro de dialogo de cnatidad
     */
    boolean showDialog;

    private String countText;

    /**
     * Scroll offset when the current drag began; scrollActive stays true from the first drag frame
     * until the pointer is released.
     */
    public static int savedScroll;

    public static boolean scrollActive;

    static {
        Static.regClass(27);
        cinitclone();
    }

    /**
     * Resets the static defaults: an empty item vector, 8 columns and no drag in progress.
     */
    public static void cinitclone() {
        allItems = new Vector();
        columns = 8;
        savedScroll = 0;
        scrollActive = false;
    }

    public ItemListScreen() {
        // Centres a 170-pixel-wide panel horizontally, and vertically within the area above the
        // command bar.
        this.x = (app.game.coreLG.GameCanvas.screenWidth / 2) - 85;
        this.y = ((app.game.coreLG.GameCanvas.screenHeight - Screen.commandBarHeight) / 2) - 85;
        this.height = 180;
        this.spacing = 4;
        title = Strings.itemsTitle();
        init();
        if (app.game.coreLG.GameCanvas.largeScreen) {
            columns = 4;
            offsetX = 9;
            offsetY = 5;
            cellSize = 40;
        } else {
            columns = 8;
            offsetX = 0;
            offsetY = 0;
            cellSize = 20;
        }

    }

    /**
     * Picks the centre command from the prices the current item has, treating -1 as no price. Both
     * prices give a menu holding both buy commands, only the second price gives the gems purchase,
     * and any other case gives the gold purchase.
     */
    private void buildCommands() {
        MenuItem buyWithGoldCommand = new MenuItem(Strings.buyWithGoldLabel(), new UseItemAction(this));
        MenuItem buyWithGemsCommand = new MenuItem(Strings.buyWithGemsLabel(), new SellItemAction(this));
        MenuItem menuCommand = new MenuItem("Menu", new ItemMenuAction(this, buyWithGoldCommand, buyWithGemsCommand));
        // With no item, only the centre command is set; the left and right commands keep whatever
        // they held.
        if (currentItem == null) {
            centerCommand = buyWithGoldCommand;
            return;
        }
        if (currentItem.secondPrice != -1 && currentItem.firstPrice != -1) {
            centerCommand = menuCommand;
        } else if (currentItem.firstPrice == -1 && currentItem.secondPrice != -1) {
            centerCommand = buyWithGemsCommand;
        } else {
            centerCommand = buyWithGoldCommand;
        }

        leftCommand = new MenuItem(Strings.backLabel(), new ItemBackAction(this));

        secondaryCommand = new MenuItem(Strings.buyManyLabel(), new ResetLevelAction(this, menuCommand, buyWithGemsCommand, buyWithGoldCommand));
        // getCurrentItem reads visibleItems at selectedIndex, so the list must not be empty when
        // this runs.
        if (getCurrentItem().hasDetails) {
            rightCommand = secondaryCommand;
        } else {
            rightCommand = null;
        }
    }

    /**
     * Marks the screen to close: its next update shows the screen it was opened from.
     */
    public final void close() {
        closing = true;
    }

    /**
     * Metodo que obtiene el item actualmente seleccionado.
     *
     * @return el item
     */
    public final GameItem getCurrentItem() {
        return (GameItem) visibleItems.elementAt(selectedIndex);
    }

    /**
     * Metodo que agrega a la lista los items disponibles.
     *
     * @param items , lista de items
     */
    public final void setItems(Vector items) {
        // Replaces the items shown and resets the selection to the first one; the caller's vector
        // becomes allItems, and its elements are copied into visibleItems.
        selectedIndex = 0;
        // Empties the vector given by the previous call before allItems is replaced.
        allItems.removeAllElements();
        allItems = items;
        visibleItems.removeAllElements();
        for (int i = 0; i < allItems.size(); i++) {
            GameItem gameItem = (GameItem) allItems.elementAt(i);

            visibleItems.addElement(gameItem);
        }
        itemCount = visibleItems.size();

        // Ceiling division: 10 items in 8 columns give 1 row, plus 1 for the remainder, so 2 rows.
        rowCount = visibleItems.size() / columns; //Da el numero de filas que se van generando
        if (itemCount % columns != 0) {
            rowCount++;
        }

        // Leaves room for the 72 px list window: 2 rows of 20 px give 40 - 70 = -30, which
        // updateScroll turns into 0, so short lists never scroll.
        maxScroll = (rowCount * cellSize) - 70;
        // An empty list goes through refreshSelection, which clears the texts and leaves only the
        // back command.
        if (itemCount == 0) {
            refreshSelection();
            return;
        }

        currentItem = (GameItem) visibleItems.elementAt(selectedIndex);
        nameText = currentItem.name;
        descriptionText = currentItem.description;

        // Provisional price line; refreshSelection rebuilds it with both currencies when the
        // selection changes or the screen is shown.
        statusText = Strings.priceLabel() + ": " + currentItem.firstPrice + Strings.firstCurrency() + "(" + currentItem.stock + Strings.stockSuffix() + ")";

    }

    /**
     * Metodo que setea la imagen del item.
     *
     * @param pictureId , id de la imagen
     * @param image     la imagen del item
     */
    public final void setItemImage(final int pictureId, Image image) {
        // Sets the image on every visible item with that picture id, so items that share a picture
        // all receive it.
        for (int i = 0; i < visibleItems.size(); i++) {
            GameItem item = ((GameItem) visibleItems.elementAt(i));
            if (item.pictureId == pictureId) {
                item.image = image;
            }
        }
    }

    /**
     * Metodo que pinta los componentes graficos de la pantalla.
     *
     * @param g , Graphics
     */
    public final void paint(Graphics g) {
        super.paint(g);

        //-------------------------------------------------------------Dibujado Tabla---------------------------
        g.setColor(0x3A7AB8);            //Color AZUL recuadro
        // Blue backing box for the grid, 170 px wide and centred on the screen width.
        g.fillRoundRect((screenWidth / 2) - 85, (this.y + 23), 170, 78, 6, 6);
        int listX = (screenWidth / 2) - 78;
        int listY = this.y + 29;

        //-----------------------------------------------DIBUJADO CONTENIDO LISTA-------------------------------------------------
        int column = 0;
        int row = 0;
        int xCoord = 0;
        int yCoord = 0;


        // Clips to the list window and shifts drawing up by scrollOffset, so rows scrolled past
        // are hidden.
        g.setClip(listX - 2, listY - 2, 170, 72);
        g.translate(0, -scrollOffset);
        g.setColor(0xFFDB49);

        for (int i = 0; i < visibleItems.size(); i++) {
            GameItem item = (GameItem) visibleItems.elementAt(i);

            // Cell position from its column and row; large screens add a 9 px horizontal and 5 px
            // vertical inset.
            xCoord = listX + (column * cellSize) + offsetX;
            yCoord = listY + (row * cellSize) + offsetY;
            if (i == selectedIndex) {
                // Highlight square: large screens use a 40 px square shifted 12 px up and left,
                // small screens a 20 px square shifted 2 px.
                g.fillRect(xCoord - ((app.game.coreLG.GameCanvas.largeScreen) ? 12 : 2), yCoord - ((app.game.coreLG.GameCanvas.largeScreen) ? 12 : 2), (app.game.coreLG.GameCanvas.largeScreen) ? 40 : 20, (app.game.coreLG.GameCanvas.largeScreen) ? 40 : 20);
                // On small screens the selected row sets the scroll target, keeping that row 20 px
                // below the list top. Row 3 with 20 px cells gives yCoord = listY + 60, so
                // scrollTarget = 40. Key navigation therefore scrolls only after a paint.
                if (!app.game.coreLG.GameCanvas.largeScreen)
                    scrollTarget = yCoord - (listY + 20);
            }

            // Items marked by the quantity dialog get a lighter 16 px background under their icon;
            // that colour stays set for later highlights in this pass.
            if (item.selected) {
                g.setColor(0x55A4F2);
                g.fillRect(xCoord, yCoord, 16, 16);
            }

            item.paint(g, xCoord, yCoord);

            // Moves to the next row after every columns cells.
            column++;
            if (column == columns) {
                column = 0;
                row++;
            }

        }

        // Restores a wide clip and undoes the translation, so the info boxes are drawn in screen
        // coordinates.
        g.setClip(0, 0, 1000, 1000);
        g.translate(0, -g.getTranslateY());

        //-------------------------------------------CUADROS DE INFORMACION DEL PRODUCTO-----------------------------------------------------
        int infoX = (screenWidth / 2) - 85;
        // The info area starts 103 px below the panel top, and the three bars sit 20 px apart.
        int infoY = this.y + INFO_V_SEPARATION + 30 + 53;


        PlayerInfo player = TerrainMidlet.player;
        String balanceText = Strings.balanceLabel() + ": " + player.gold + Strings.firstCurrency() + "-" + player.gems + Strings.secondCurrency();
        int nameW;
        int nameScrollX = 0;
        // Names wider than 155 px scroll; the scroller is given the overflow range, which is the
        // width minus 150.
        if ((nameW = Fonts.normal.getWidth(nameText)) > 155) {
            ByteUtil.scroll(textScroll, nameW - 150);
        }

        nameScrollX = textScroll.offset;


        // Player balance in both currencies, centred above the bars.
        Fonts.normal.drawString(g, balanceText, this.screenWidth / 2, infoY - 1, 3);

        g.setColor(0x24496D);//infoX
        // Three dark bars hold, from top to bottom, the description, the price line and the name.
        g.fillRoundRect(infoX, infoY + 14, (170), (16), 6, 6);
        g.fillRoundRect(infoX, infoY + INFO_V_SEPARATION + 14, (170), (16), 6, 6);
        g.fillRoundRect(infoX, infoY + (INFO_V_SEPARATION * 2) + 14, (170), (16), 6, 6);
        Fonts.bold.drawString(g, descriptionText, infoX + 6, infoY + 15, 0);

        Fonts.small.drawString(g, statusText, infoX + 6, infoY + INFO_V_SEPARATION + 15, 0);

        // The clip keeps the scrolled name inside the 170 px info width.
        g.setClip(infoX, infoY, (170), this.height);
        Fonts.small.drawString(g, nameText, infoX + 6 + nameScrollX, infoY + (INFO_V_SEPARATION * 2) + 15, 0);

        paintCommands(g); //Dibuja los botones inferiores

        // The quantity dialog is drawn last, so it covers the grid and the commands.
        if (showDialog) {

            int mx = app.game.coreLG.GameCanvas.screenWidth / 2;
            int my = app.game.coreLG.GameCanvas.screenHeight / 2;

            Screen.drawDialog(mx - 75, my - 30, 150, 60, g);
            Fonts.normal.drawString(g, Strings.quantityTitle(), app.game.coreLG.GameCanvas.centerX, my - 15, Graphics.VCENTER);

            Fonts.normal.drawString(g, quantity + " " + Strings.quantitySuffix(), mx, (my + 18) - 15, 2);
            // The two icons shift by frameCount mod 3 in opposite directions, up to 2 px, so they
            // move back and forth.
            g.drawRegion(ShopDisplay.icons[3], 0, 0, 13, 11, 4, mx - 40 + app.game.coreLG.GameCanvas.frameCount % 3, my + 20 - 15, 0);
            g.drawRegion(ShopDisplay.icons[3], 0, 0, 13, 11, 7, mx + 30 - app.game.coreLG.GameCanvas.frameCount % 3, my + 20 - 15, 0);

        }
    }

    /**
     * Eases scrollOffset toward scrollTarget, then clamps it to 0..maxScroll.
     */
    public final void updateScroll() {
        super.updateScroll();
        if (scrollOffset != scrollTarget) {
            // The force is four times the gap, and each step moves velocity/16 px while keeping
            // the low 4 bits as remainder. Going from 0 to a target of 40 moves 10 px, then 7 px
            // with 8 carried over.
            scrollForce = (scrollTarget - scrollOffset) << 2;
            scrollVelocity += scrollForce;
            scrollOffset += (scrollVelocity >> 4);
            scrollVelocity &= 0xF;
        }


        if (scrollOffset > maxScroll) {
            scrollOffset = maxScroll;
        }

        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
    }

    /**
     * Recomputes the detail texts and commands for selectedIndex. It resets quantity to 1 and
     * clears every item's mark and count, so moving the cursor discards quantities chosen earlier.
     */
    private void refreshSelection() {
        quantity = 1;
        for (int i = 0; i < visibleItems.size(); i++) {
            ((GameItem) visibleItems.elementAt(i)).selectedCount = 0;
            ((GameItem) visibleItems.elementAt(i)).selected = false;
        }
        if (visibleItems.isEmpty()) { // no item owned: nothing to show or use, only the way back
            currentItem = null;
            nameText = descriptionText = statusText = "";
            centerCommand = rightCommand = null;
            leftCommand = new MenuItem(Strings.backLabel(), new ItemBackAction(this));
            return;
        }
        currentItem = (GameItem) visibleItems.elementAt(selectedIndex);
        nameText = currentItem.name;
        descriptionText = currentItem.description;

        // With prices 50 and 3, the line shows 50 and -3 in the two currencies; with no first
        // price, only 3 is shown, without the dash.
        String secondPriceText = ((currentItem.firstPrice != -1) ? "-" : "") + currentItem.secondPrice + Strings.secondCurrency();
        if (currentItem.secondPrice == -1) {
            secondPriceText = "";
        }
        String firstPriceText = currentItem.firstPrice + Strings.firstCurrency();
        if (currentItem.firstPrice == -1) {
            firstPriceText = "";
        }

        // The stock suffix appears only when stock is positive.
        countText = currentItem.stock > 0 ? "(" + (currentItem.stock) + Strings.stockSuffix() + ")" : ""; //Muestra la cantidad de items disponibles

        statusText = Strings.priceLabel() + ": " + firstPriceText + secondPriceText + countText;

        buildCommands();
        // Name scrolling restarts from the left for the new item.
        textScroll.offset = 0;
    }

    /**
     * Handles the quantity dialog when it is open; otherwise handles key navigation, drag
     * scrolling and tap selection.
     */
    public final void updateInput() {
        super.updateInput();

        // While the dialog is open, keys[4] or a tap in the 100 px band left of centre lowers the
        // quantity, and keys[6] or a tap right of centre raises it.
        if (showDialog) {
            GameItem item = getCurrentItem();

            if (app.game.coreLG.GameCanvas.keys[4] ||
                    (app.game.coreLG.GameCanvas.pointerReleased && app.game.coreLG.GameCanvas.isPointerIn(app.game.coreLG.GameCanvas.screenWidth / 2 - 100, app.game.coreLG.GameCanvas.screenHeight / 2 - 100, 100, 200))) {
                app.game.coreLG.GameCanvas.keys[4] = false;
                quantity--;

                // At 0 the item is unmarked, and the quantity never goes below 0.
                if (quantity <= 0) {
                    item.selected = false;
                    quantity = 0;
                }

                item.selectedCount = quantity;
            }

            if (app.game.coreLG.GameCanvas.keys[6] ||
                    (app.game.coreLG.GameCanvas.pointerReleased && app.game.coreLG.GameCanvas.isPointerIn(app.game.coreLG.GameCanvas.screenWidth / 2, app.game.coreLG.GameCanvas.screenHeight / 2 - 100, 100, 200))) {
                app.game.coreLG.GameCanvas.keys[6] = false;

                // Items with category 5 or less stop at 100; other items have no upper limit.
                if (item.category <= 5 && quantity >= 100) {
                    quantity = 100;
                } else {
                    quantity++;
                }
                item.selectedCount = quantity;
                // Raising the quantity always marks the item again, even after it reached 0.
                item.selected = true;

            }

            // Grid input is skipped while the dialog is open.
            return;
        }


        // keys[4] steps back one cell, wrapping from the first item to the last; keys[6] steps
        // forward, wrapping from the last item to the first.
        if (app.game.coreLG.GameCanvas.keys[4]) {
            app.game.coreLG.GameCanvas.keys[4] = false;
            selectedIndex--;
            if (selectedIndex < 0) {
                selectedIndex = itemCount - 1;
            }
            refreshSelection();
        }
        if (app.game.coreLG.GameCanvas.keys[6]) {
            app.game.coreLG.GameCanvas.keys[6] = false;
            selectedIndex++;
            if (selectedIndex > itemCount - 1) {
                selectedIndex = 0;
            }
            refreshSelection();
        }

        // keys[8] moves down one row and keys[2] moves up one row, stopping at the last or first
        // item instead of wrapping. With 16 items and 8 columns, index 14 moves to 15.
        if (app.game.coreLG.GameCanvas.keys[8]) {
            app.game.coreLG.GameCanvas.keys[8] = false;
            selectedIndex += columns;
            if (selectedIndex > itemCount - 1) {
                selectedIndex = itemCount - 1;
            }
            refreshSelection();
        }
        if (app.game.coreLG.GameCanvas.keys[2]) {
            app.game.coreLG.GameCanvas.keys[2] = false;
            selectedIndex -= columns;
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            refreshSelection();
        }

        if (app.game.coreLG.GameCanvas.dragging) {
            //Touch input
            final int rowCount = ItemListScreen.rowCount;
            // The offset at the start of a drag is the anchor, so the list follows the pointer's
            // total movement since the press.
            if (!scrollActive) {
                savedScroll = scrollOffset;
                scrollActive = true;
            }

            // Moving the pointer up from the press point raises the target; dragging 30 px up adds
            // 30 to the anchor.
            scrollTarget = savedScroll + (app.game.coreLG.GameCanvas.pressY - app.game.coreLG.GameCanvas.pointerY);

            if (scrollTarget < 0) {

                scrollTarget = 0;
            }

            // The drag limit uses 40 px rows.
            if (scrollTarget > ((rowCount * 40) - 40)) {

                scrollTarget = ((rowCount * 40) - 40);
            }
        }

        // On release the drag ends, and a tap picks a cell.
        if (app.game.coreLG.GameCanvas.pointerReleased) {

            //Touch input

            scrollActive = false;
            int touchedIndex = -1;

            int posX = this.x;
            int posY = this.y;

            int dist = app.game.coreLG.GameCanvas.pressY - app.game.coreLG.GameCanvas.pointerY;

            // A release counts as a tap only if the pointer moved less than 10 px vertically since
            // the press.
            if (Math.abs(dist) < 10) {
                if (app.game.coreLG.GameCanvas.isPointerIn(posX, posY + 20, 160, 80)) {
                    // Cell index from the scrolled pointer position. With 20 px cells, 8 columns
                    // and no scroll, a tap 65 px below and 48 px right of the panel corner gives
                    // row 45/20 = 2 and column 40/20 = 2, so index 18.
                    touchedIndex = ((scrollTarget + app.game.coreLG.GameCanvas.pointerY - posY - 20) / cellSize) * columns + ((app.game.coreLG.GameCanvas.pointerX - posX - LEFT_SEPARATION) / cellSize);
                }
            }
            //Si no toca un item retorna ;)
            if (touchedIndex == -1) {
                return;
            } else if (touchedIndex == selectedIndex) {
                if (centerCommand != null) {
                    centerCommand.action.run();
                }
            }

            selectedIndex = touchedIndex;

            // The index is clamped to the item range, so a tap past the last item selects the last
            // one.
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            if (selectedIndex > allItems.size() - 1) {
                selectedIndex = allItems.size() - 1;
            }
            refreshSelection();


        }


    }

    /**
     * Reinicia el scroll y la seleccion al mostrarse.
     */
    public final void onShow(Screen previousScreen) {
        // Showing the screen scrolls back to the top and rebuilds the commands and detail texts
        // for the current selection.
        super.onShow(previousScreen);
        scrollTarget = 0;
        buildCommands();
        refreshSelection();

    }

}
