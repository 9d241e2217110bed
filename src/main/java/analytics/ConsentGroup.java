/*
 * Names sets of consent types: STORAGE holds both storage types, DMA holds ad user data.
 */
package analytics;

public enum ConsentGroup {
  STORAGE(ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE),
  DMA(ConsentType.AD_USER_DATA);
  
  public final ConsentType[] types;
  
  private ConsentGroup(ConsentType... types) {
    this.types = types;
  }
}
