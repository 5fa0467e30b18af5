package org.welvelix.webui.config.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** One init parameter of an {@link EventConfig}. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamConfig
{
   String name();

   String value();
}
