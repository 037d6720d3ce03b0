package com.pelvolix.commonlibrary.entity;

import java.io.Serializable;

/**
 * Base of the entities that travel in intents and bundles.
 */
public class BaseEntity implements Serializable {
}
