/*
 * Holds one binding factory that registers the web UI configuration classes, their marshaller and
 * unmarshaller classes and their XML element names with the JiBX runtime base class. The lists
 * passed to the base constructor are pipe-separated and aligned by position, so the nth mapped
 * class pairs with the nth marshaller, the nth unmarshaller and the nth element name. Callers
 * obtain the shared factory through getInstance, which builds it on first use.
 */
package org.welvelix.webui.config;

public class JiBX_bindingFactory extends org.jibx.runtime.impl.BindingFactoryBase implements
        org.jibx.runtime.IBindingFactory
{
   /**
    * Stays null until the first getInstance call, then holds the single factory returned by later
    * calls.
    */
   private static org.jibx.runtime.IBindingFactory m_inst;
   
   private JiBX_bindingFactory()
   {
      // Position matters: the fifth entry of each list gives EventInterceptor,
      // JiBX_bindingEventInterceptor_access and event-interceptor, so adding a class means
      // inserting into every list at the same index.
      super("binding",0,0,
            JiBX_bindingFactory.getClassList(),
            "org.welvelix.webui.config.Param|....InitParams|....Validator|....Event|....EventInterceptor|....metadata.ComponentMetaData|....Application|....WebuiConfiguration",
            "org.welvelix.webui.config.JiBX_bindingParam_access|....JiBX_bindingInitParams_access|....JiBX_bindingValidator_access|....JiBX_bindingEvent_access|....JiBX_bindingEventInterceptor_access|....metadata.JiBX_bindingComponentMetaData_access|....JiBX_bindingApplication_access|....JiBX_bindingWebuiConfiguration_access",
            "org.welvelix.webui.config.JiBX_bindingParam_access|....JiBX_bindingInitParams_access|....JiBX_bindingValidator_access|....JiBX_bindingEvent_access|....JiBX_bindingEventInterceptor_access|....metadata.JiBX_bindingComponentMetaData_access|....JiBX_bindingApplication_access|....JiBX_bindingWebuiConfiguration_access",
            new String[] { "", "http://www.w3.org/XML/1998/namespace", "http://www.w3.org/2001/XMLSchema-instance" },
            new String[] { "", "xml", "xsi" },
            "param|init-params|validator|event|event-interceptor|ui-component-config|application|webui-configuration",
            "\01\01\01\01\01\01\01\01",null,"","","","","",new String[0]);
   }
   
   public int getTypeIndex(String name)
   {
      // No name is resolved here; every lookup reports -1.
      return -1;
   }
   
   public int getCompilerVersion()
   {
      return 196608;
   }
   
   public String getCompilerDistribution()
   {
      return "jibx_1_2_2";
   }
   
   public static org.jibx.runtime.IBindingFactory getInstance()
   {
      if (m_inst == null) {
         m_inst = new JiBX_bindingFactory();
      }
      return m_inst;
   }
   
   private static String getClassList()
   {
      // Names the classes the factory passes to the base constructor as its class list.
      return "org.welvelix.webui.config.Application|....Event|....EventInterceptor|....InitParams|....JiBX_bindingApplication_access|....JiBX_bindingApplication_access1|....JiBX_bindingEventInterceptor_access|....JiBX_bindingEventInterceptor_access1|....JiBX_bindingEvent_access|....JiBX_bindingEvent_access1|....JiBX_bindingFactory|....JiBX_bindingInitParams_access|....JiBX_bindingInitParams_access1|....JiBX_bindingMungeAdapter|....JiBX_bindingParam_access|....JiBX_bindingParam_access1|....JiBX_bindingValidator_access|....JiBX_bindingValidator_access1|....JiBX_bindingWebuiConfiguration_access|....JiBX_bindingWebuiConfiguration_access1|....Param|....Validator|....WebuiConfiguration|....metadata.ComponentMetaData|.....JiBX_bindingComponentMetaData_access|.....JiBX_bindingComponentMetaData_access1";
   }
   
}
