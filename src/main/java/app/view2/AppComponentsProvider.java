/*
 * Assembles an AppInfo from nineteen injected parts each time get() is called. Sixteen parts come
 * from plain Supplier fields and three from typed providers for features and the view factory.
 * Each part is fetched, cast to the type AppInfo expects and passed to AppInfo in a fixed order.
 */
package app.view2;

import app.common.lists.ListHolder;

import app.navigation3.ViewFactoryProvider;

import app.payment.factory.FeatureFactory;
import app.payment.factory.FeatureProvider;

import div.binder.ActionHandler;
import div.binder.AdSlot;
import div.binder.ClockProvider;
import div.binder.ColorResolver;
import div.binder.DirectionResolver;
import div.binder.ExpressionEvaluator;
import div.binder.LabelBinder;
import div.binder.ShapeBinder;
import div.binder.StateMachine;
import div.binder.StyleResolver;
import div.binder.TextBinder;
import div.binder.Timestamp;
import div.binder.VariableStore;
import div.binder.ViewContext;
import div.binder.ViewFactory;

import inject.Supplier;

import metrics.ScreenMetrics;

import resources.ResourceLoader;

public final class AppComponentsProvider implements Supplier {
   public final Supplier actionHandler;
   public final Supplier adSlot;
   public final Supplier appConfig;
   public final Supplier clockProvider;
   public final Supplier colorResolver;
   public final Supplier directionResolver;
   public final FeatureFactory featureFactory;
   public final FeatureProvider featureProvider;
   public final Supplier labelBinder;
   public final Supplier listHolder;
   public final Supplier resourceLoader;
   public final Supplier screenMetrics;
   public final Supplier shapeBinder;
   public final Supplier stateMachine;
   public final Supplier styleResolver;
   public final Supplier textBinder;
   public final Supplier timestamp;
   public final Supplier viewContext;
   public final ViewFactoryProvider viewFactory;

   /**
    * Arguments are positional and most share the declared type Supplier, so swapping two of them
    * compiles but fails later with a ClassCastException in get(), not here.
    */
   public AppComponentsProvider(Supplier appConfig, Supplier textBinder, Supplier colorResolver, Supplier adSlot, Supplier timestamp, Supplier styleResolver, Supplier actionHandler, Supplier resourceLoader, Supplier shapeBinder, Supplier listHolder, Supplier viewContext, ViewFactoryProvider viewFactory, FeatureProvider featureProvider, FeatureFactory featureFactory, Supplier labelBinder, Supplier stateMachine, Supplier directionResolver, Supplier screenMetrics, Supplier clockProvider) {
      this.appConfig = appConfig;
      this.textBinder = textBinder;
      this.colorResolver = colorResolver;
      this.adSlot = adSlot;
      this.timestamp = timestamp;
      this.styleResolver = styleResolver;
      this.actionHandler = actionHandler;
      this.resourceLoader = resourceLoader;
      this.shapeBinder = shapeBinder;
      this.listHolder = listHolder;
      this.viewContext = viewContext;
      this.viewFactory = viewFactory;
      this.featureProvider = featureProvider;
      this.featureFactory = featureFactory;
      this.labelBinder = labelBinder;
      this.stateMachine = stateMachine;
      this.directionResolver = directionResolver;
      this.screenMetrics = screenMetrics;
      this.clockProvider = clockProvider;
   }

   @Override
   public Object get() {
      // Every call fetches all nineteen parts again and builds a new AppInfo; whether the parts
      // themselves are shared depends on each supplier. Fetching follows the AppInfo argument
      // order, so a supplier that throws stops the remaining ones from being fetched.
      AppConfig appConfig = (AppConfig)this.appConfig.get();
      TextBinder textBinder = (TextBinder)this.textBinder.get();
      ColorResolver colorResolver = (ColorResolver)this.colorResolver.get();
      AdSlot adSlot = (AdSlot)this.adSlot.get();
      Timestamp timestamp = (Timestamp)this.timestamp.get();
      StyleResolver styleResolver = (StyleResolver)this.styleResolver.get();
      ActionHandler actionHandler = (ActionHandler)this.actionHandler.get();
      ResourceLoader resourceLoader = (ResourceLoader)this.resourceLoader.get();
      ShapeBinder shapeBinder = (ShapeBinder)this.shapeBinder.get();
      ListHolder listHolder = (ListHolder)this.listHolder.get();
      ViewContext viewContext = (ViewContext)this.viewContext.get();
      // viewFactory is a ViewFactoryProvider whose result is cast to ViewFactory.
      ViewFactory viewFactory = (ViewFactory)this.viewFactory.get();
      // featureProvider supplies the VariableStore and featureFactory supplies the
      // ExpressionEvaluator, whatever their field names suggest.
      VariableStore variableStore = (VariableStore)this.featureProvider.get();
      ExpressionEvaluator expressionEvaluator = (ExpressionEvaluator)this.featureFactory.get();
      LabelBinder labelBinder = (LabelBinder)this.labelBinder.get();
      StateMachine stateMachine = (StateMachine)this.stateMachine.get();
      DirectionResolver directionResolver = (DirectionResolver)this.directionResolver.get();
      ScreenMetrics screenMetrics = (ScreenMetrics)this.screenMetrics.get();
      ClockProvider clockProvider = (ClockProvider)this.clockProvider.get();
      // AppInfo receives the parts in the same order the constructor takes its suppliers, from
      // appConfig first to clockProvider last.
      return new AppInfo(appConfig, textBinder, colorResolver, adSlot, timestamp, styleResolver, actionHandler, resourceLoader, shapeBinder, listHolder, viewContext, viewFactory, variableStore, expressionEvaluator, labelBinder, stateMachine, directionResolver, screenMetrics, clockProvider);
   }
}
