/*
 * Table indexed by ConsentStatus ordinal that stores case labels 1 to 4 for ordinals 0 to 3.
 */
package analytics;

// Maps enum ordinals to switch case labels
public abstract class EnumSwitchMapper {
  /**
   * Sized to the number of ConsentStatus constants; any slot not set in the static block stays 0.
   */
  public static final int[] $SwitchMap$analytics$ConsentStatus = new int[ConsentStatus.values().length];
  
  static {
    try {
      $SwitchMap$analytics$ConsentStatus[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$analytics$ConsentStatus[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$analytics$ConsentStatus[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$analytics$ConsentStatus[3] = 4;
    } catch (NoSuchFieldError e) {}
  }
}
