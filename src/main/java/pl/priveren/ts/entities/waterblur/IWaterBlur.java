/*
 * Declares no methods; it serves only as a type.
 */
package pl.priveren.ts.entities.waterblur;

public interface IWaterBlur {
}
