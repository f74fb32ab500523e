/*
 * Plain holder read by DialogHelper.show; dialogs stay cancelable unless a caller clears the flag.
 */
package app.compat;

/**
 * What DialogHelper applies to its dialog when it is shown: the title and whether back or an
 * outside tap may dismiss it.
 */
public final class DialogParams {
    public CharSequence title;
    public boolean cancelable = true;
}
