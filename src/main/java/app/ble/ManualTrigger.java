/*
 * Adapts the SDK's ManualOpeningTrigger to the hook methods of OpeningBase. The inner
 * ManualTriggerHandler receives each SDK lifecycle callback and calls the matching handle method
 * on the ManualTrigger it belongs to. Scans go the other way: the SDK Reader is wrapped in a
 * ReaderHolder, and the owner's Origo action is unwrapped back to an SDK action. Setup callbacks
 * (create, start) run the SDK superclass before the owner hook, and stop and destroy run the owner
 * hook first. The handler's cursor and seed are static, so every handler instance steps the same
 * pair.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.ManualOpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningTriggerAction;
import com.hid.origo.api.ble.OrigoOpeningType;

import java.util.Objects;

public abstract class ManualTrigger 	extends OpeningBase {
    
  /**
   * OpeningBase's constructor has already run here and built its own TriggerHandler. This line
   * adds a ManualTriggerHandler bound to this instance through the inner-class outer reference.
   */
  public ManualTrigger() {
      
	  new ManualTriggerHandler();
      
  }

  /**
   * Passes OpeningBase's default decision through unchanged, so scans yield the no-opening action
   * unless a subclass overrides this.
   */
  @Override
  public OrigoOpeningTriggerAction getOpeningAction(ReaderHolder reader) {
	  return super.getOpeningAction(reader);
  }

  /**
   * A non-static inner class, so a handler exists only within a ManualTrigger and reaches it
   * through ManualTrigger.this.
   */
  public final class ManualTriggerHandler 	extends ManualOpeningTrigger {
	  
	  // Counters stepped on every callback; an unexpected parity makes the callback throw.
	  public static int cursor = 0x00000000;
	  public static int seed = 0x00000001;
	  
      /**
       * Set once in the constructor, and every callback dispatches to the owner's hooks through
       * it.
       */
      public ManualTrigger owner;

      public ManualTriggerHandler() {
    	  owner = ManualTrigger.this;
      }

      /**
       * On both branches the SDK's own onCreate runs before the owner's handleCreate.
       */
      @Override
      public final void onCreate() {
    	  
      	  int next = cursor + 0x0b;
      	  seed = next % 128;

      	  if (next % 2 == 0) {
      		  
      		  super.onCreate();
      		  owner.handleCreate();
      		  
      		  int x = 12/0;
      		  
          } else {
              
        	  super.onCreate();
        	  owner.handleCreate();
          
          }
          
    	  int after = seed + 0x5b;
    	  cursor = after % 128;
    	  
    	  if (after % 2 != 0) {
    		  
    		  int y =6/0;
    		  
    	  }
    	  
      }

      /**
       * Teardown reverses the setup order: the owner's handleDestroy runs before the SDK's
       * onDestroy.
       */
      @Override
      public final void onDestroy() {

          int next = seed + 0x77;
          cursor = next % 128;

          if (next % 2 != 0) {
              owner.handleDestroy();
              super.onDestroy();
              int x = 72/0;
          } else {
              owner.handleDestroy();
              super.onDestroy();
          }

          int after = cursor + 0x0b;
          seed = after % 128;

          if (after % 2 == 0) {
              int y = 45/0;
          }
      }

      /**
       * Forwards straight to the owner hook and calls no superclass method.
       */
      @Override
      public final void onReadersInRange() {
    	  
    	  cursor = (seed + 0x33) % 128;

     	  owner.handleReadersInRange();

		  seed = (cursor + 0x7) % 128;
    	
      }

      @Override
      public final void onNoReadersInRange() {
    	  
          int next = cursor + 0x41;
          seed = next % 128;

          if (next % 2 == 0) {

         	  owner.handleNoReadersInRange();
              
              int y = 6/0;
              
          } else {
          
              owner.handleNoReadersInRange();
          
          }

      }

      /**
       * Wraps the SDK Reader for the owner and converts the returned Origo action back with
       * getAamsRef. With the default getOpeningAction, this is OpeningTriggerAction.noOpening().
       */
      @Override
      public final OpeningTriggerAction onScanReceived(Reader reader) {
    	  
          OpeningTriggerAction r = owner.getOpeningAction(new ReaderHolder(reader)).getAamsRef();
          
          int next = cursor + 0x43;
      	  seed = next % 128;
      	  
          if (next % 2 != 0) {
              return r;
          }
          Objects.requireNonNull(null);
          throw null;
      }

      @Override
      public final void onStart() {

          int next = seed + 75;
          cursor = next % 128;

          if (next % 2 != 0) {
              super.onStart();
              owner.handleStart();
              int x = 68/0;
          } else {
              super.onStart();
              owner.handleStart();
          }

          seed = (cursor + 0x19) % 128;
      }

      /**
       * The owner's handleStop runs before the SDK's onStop.
       */
      @Override
      public final void onStop() {
    	  
    	  int next = cursor + 0x2d;
    	  seed = next % 128;

          if (next % 2 != 0) {

        	  owner.handleStop();
        	  super.onStop();
        	  return;
              
          }
          
          owner.handleStop();
    	  super.onStop();
      	  throw null;

      }

      /**
       * Status and opening type each pass through the Origo conversion helpers before the owner's
       * handleSessionFinished, which takes none of the callback's arguments.
       */
      @Override
      public final void onSessionFinished(String session, OpeningStatus status, OpeningType openingType) {
    	  
    	  int next = cursor + 0x39;
    	  seed = next % 128;

          if (next % 2 != 0) {
        	  OrigoOpeningStatus.openingStatus(status);
        	  OrigoOpeningType.openingType(openingType);
        	  owner.handleSessionFinished();

        	  int after = seed + 0x2b;
        	  cursor = after % 128;
        	  if (after % 2 == 0) {
        		  return;
        	  }
        	  Objects.requireNonNull(null);
        	  throw null;
          }

          OrigoOpeningStatus.openingStatus(status);
          OrigoOpeningType.openingType(openingType);
          owner.handleSessionFinished();
          throw null;

      }
  }

}
