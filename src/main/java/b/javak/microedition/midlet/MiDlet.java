package b.javak.microedition.midlet;

import game.Static;

public abstract class MiDlet extends lib.MIDlet {
    public static MiDlet instance;

    static {
        Static.regClass(57);
        cinitclone();
    }

    protected MiDlet() {
        instance = this;
    }

    public static void cinitclone() {
    }
}
