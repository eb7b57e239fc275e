/*
 * Single Function0 class whose kind field selects what invoke does. Kind 0 returns a
 * ClassNameHelper for the owner's Kotlin class. Kind 1 returns a HomeKeyReceiver built from two
 * more instances of kinds 2 and 3. Kind 2 runs the owner's primary dependency, and any other kind
 * runs the secondary one, both returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class LambdaFunction implements Function0 {
			public final CoreServices owner;
			public final int kind;

  public LambdaFunction(CoreServices owner, int kind) {
	  this.kind = kind;
	  this.owner = owner;
  }

  @Override
  public final Object invoke() {
	  switch(kind) {
		  case 0:
			  final CoreServices services = this.owner;
			  return new ClassNameHelper(Reflection.getOrCreateKotlinClass(services.getClass()));

		  case 1:
			  return new HomeKeyReceiver(new LambdaFunction(this.owner, 2), new LambdaFunction(this.owner, 3));

		  case 2:
			  ((kotlin.jvm.functions.Function0) owner.getPrimaryDep()).invoke();
			  return Unit.INSTANCE;

		  default:
			  ((kotlin.jvm.functions.Function0) owner.getSecondaryDep()).invoke();
			  return Unit.INSTANCE;
	  }
  }
}
