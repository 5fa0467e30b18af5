package org.welvelix.webui.config;

import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.impl.BindingFactoryBase;

public class JiBX_bindingFactory extends BindingFactoryBase implements IBindingFactory
{
   private JiBX_bindingFactory() {
      super(BINDING_NAME, MARSHALLER_VERSION, UNMARSHALLER_VERSION, getClassList(),
          MARSHALLER_LIST, UNMARSHALLER_LIST, ACCESS_FIELD, getNamespaces(),
          getNamespacePrefixes(), getDefaultElementName(),
          "\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001", null, "", "", "", "", "",
          getBindingImports());
   }
   
   public int getCompilerVersion() {
       return 196608;
   }
   public String getCompilerDistribution() {
       return "jibx_1_2_2";
   }
   public int getTypeIndex(String name) {
       return -1;
   }

   private static IBindingFactory m_inst;
   private static final String BINDING_NAME = "binding";
   private static final int MARSHALLER_VERSION = 0;
   private static final int UNMARSHALLER_VERSION = 0;
   private static final String MARSHALLER_LIST =
    "org.welvelix.webui.config.Param|....InitParams|....Validator|....Event|....EventInterceptor|....metadata.ComponentMetaData|....Application|....WebuiConfiguration";
   private static final String UNMARSHALLER_LIST =
    "org.welvelix.webui.config.JiBX_bindingParam_access|....JiBX_bindingInitParams_access|....JiBX_bindingValidator_access|....JiBX_bindingEvent_access|....JiBX_bindingEventInterceptor_access|....metadata.JiBX_bindingComponentMetaData_access|....JiBX_bindingApplication_access|....JiBX_bindingWebuiConfiguration_access";
   private static final String ACCESS_FIELD =
    "org.welvelix.webui.config.JiBX_bindingParam_access|....JiBX_bindingInitParams_access|....JiBX_bindingValidator_access|....JiBX_bindingEvent_access|....JiBX_bindingEventInterceptor_access|....metadata.JiBX_bindingComponentMetaData_access|....JiBX_bindingApplication_access|....JiBX_bindingWebuiConfiguration_access";
   private static final String[] NAMESPACE_LIST = new String[] {
      "", "http://www.w3.org/XML/1998/namespace", "http://www.w3.org/2001/XMLSchema-instance"
   };
   private static final String[] NAMESPACE_PREFIXES = new String[] {
      "", "xml", "xsi"
   };
   private static final String DEFAULT_ELEMENT_NAME =
    "param|init-params|validator|event|event-interceptor|ui-component-config|application|webui-configuration";
   private static final String[] BINDING_IMPORTS = new String[] {
   };

   private static String getClassList() {
       return "org.welvelix.webui.config.Application|....Event|....EventInterceptor|....InitParams|....JiBX_bindingApplication_access|....JiBX_bindingEventInterceptor_access|....JiBX_bindingEvent_access|....JiBX_bindingFactory|....JiBX_bindingInitParams_access|....JiBX_bindingMungeAdapter|....JiBX_bindingParam_access|....JiBX_bindingValidator_access|....JiBX_bindingWebuiConfiguration_access|....Param|....Validator|....WebuiConfiguration|....metadata.ComponentMetaData|.....JiBX_bindingComponentMetaData_access";
   }

   public static IBindingFactory getInstance() {
       if (m_inst == null) {
           m_inst = new JiBX_bindingFactory();
       }
       return m_inst;
   }

   private static String[] getNamespaces() {
       return NAMESPACE_LIST;
   }

   private static String[] getNamespacePrefixes() {
       return NAMESPACE_PREFIXES;
   }

   private static String[] getBindingImports() {
       return BINDING_IMPORTS;
   }

   private static String getDefaultElementName() {
       return DEFAULT_ELEMENT_NAME;
   }

}
