/*
 * Common base for the object and primitive type descriptions.
 */
package com.sytetro.app.domain.service.types;

public abstract class Type {
}
