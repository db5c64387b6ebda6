package g.main;

/**
 * GameSdkConfig.setUniqueId calls Jj() right after a new non-empty unique id is stored; nothing
 * in this library says more of what it does, so it does nothing here.
 */
public class azs {

    public static void Jj() {
    }
}
