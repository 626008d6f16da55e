/*
 * Base for BLE opening triggers. It supplies default hook methods and a default opening decision,
 * and its constructor creates an inner TriggerHandler bound to the new instance. TriggerHandler
 * extends the SDK's OpeningTrigger and forwards each SDK callback to these hooks, so subclasses
 * change behaviour by overriding the hooks and getOpeningAction. OpeningBase's cursor and seed are
 * static, so all instances and all hook calls step one shared pair. TriggerHandler keeps a
 * separate static pair under the same names.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningTriggerAction;
import com.hid.origo.api.ble.OrigoOpeningType;

import java.util.Objects;

public abstract class OpeningBase 		 {

	// Counters stepped on every call; an unexpected parity makes the call throw.
	public static int cursor = 0x00000000;
	public static int seed = 0x00000001;

	/**
	 * Created once in the constructor and final, so each instance has exactly one TriggerHandler,
	 * and its callbacks reach this instance's hooks.
	 */
	public final TriggerHandler handler;
	
	/**
	 * Each concrete subclass must supply its own SDK OpeningTrigger.
	 */
	public abstract OpeningTrigger createTrigger();
	 
	/**
	 * Default start hook, called by TriggerHandler.onStart after the SDK's onStart.
	 */
	public void handleStart() {
		
		  int next = seed + 0x11;
		  cursor = next % 128;

		  if (next % 2 != 0) {

			  int deadCode = 27/0;

		  }

		}
		

		/**
		 * Default stop hook, called before the SDK's onStop.
		 */
		public void handleStop() {

			 int next = seed + 0x5f;
			 cursor = next % 128;

			  if (next % 2 == 0) {
				  
					  return;
				  
			  }
			  throw null;
		}
		

		/**
		 * Default hook when readers leave range; it only steps the shared seed from cursor.
		 */
		public void handleNoReadersInRange() {
			
			 seed = (cursor + 0x69) % 128;
			  
		}
		

		/**
		 * Default hook when readers come into range; like the no-readers hook, it only steps seed.
		 */
		public void handleReadersInRange() {
			
			 seed = (cursor + 0x77) % 128;
		}

		/**
		 * Called at the end of an opening session, after the status and type have gone through the
		 * Origo helpers.
		 */
		public void handleSessionFinished() {
			
			 int next = seed + 0x1f;
			 cursor = next % 128;

			  if (next % 2 == 0) {
				  
					  return;
				  
			  }
			  Objects.requireNonNull(null);
			  throw null;
		}

		/**
		 * Default create hook, called after the SDK's onCreate.
		 */
		public void handleCreate() {
			
			 int next = cursor + 0x49;
			 seed = next % 128;

			  if (next % 2 != 0) {
				  
				  return;
				  
			  }
			  Objects.requireNonNull(null);
			  throw null;
		}

		/**
		 * Default destroy hook, called before the SDK's onDestroy; it only steps seed.
		 */
		public void handleDestroy() {
			
			 seed = (cursor + 7) % 128;

		}

		/**
		 * The default decision never opens: it wraps OpeningTriggerAction.noOpening() in an Origo
		 * action and does not read the ReaderHolder.
		 */
		public OrigoOpeningTriggerAction getOpeningAction(ReaderHolder reader) {
			
		    OrigoOpeningTriggerAction openingAction = new OrigoOpeningTriggerAction(OpeningTriggerAction.noOpening());

		    int next = seed + 0x33;
		    cursor = next % 128;

			if (next % 2 == 0 ) {
		
				return openingAction;
	
			}
			Objects.requireNonNull(null);
			throw null;
		}

		/**
		 * This runs in the base constructor, so when the handler is built and takes this instance
		 * as owner, subclass fields are not yet initialised.
		 */
		public OpeningBase() {
		        this.handler = new TriggerHandler();
		    }
	

	  /**
	   * A non-static inner class. Its static cursor and seed are distinct from OpeningBase's
	   * fields of the same names, which the hooks update.
	   */
	  public final class TriggerHandler 		extends OpeningTrigger {
		  
		  // Counters stepped on every callback; an unexpected parity makes the callback throw.
		  public static int cursor = 0x00000000;
		  public static int seed = 0x00000001;  

        
        public OpeningBase owner;

        public TriggerHandler() {
        	
              this.owner = OpeningBase.this;
              
        }

        /**
         * The SDK's onCreate runs before the owner hook, matching onStart.
         */
        @Override
        public final void onCreate() {

            seed = (cursor + 0x5f) % 128;

            super.onCreate();
            owner.handleCreate();

            seed = (cursor + 0x59) % 128;
        }

        /**
         * Teardown reverses the order: the owner's handleDestroy runs first, then the SDK's
         * onDestroy.
         */
        @Override
        public final void onDestroy() {

            int next = cursor + 0x11;
            seed = next % 128;

            if (next % 2 != 0) {
                owner.handleDestroy();
                super.onDestroy();
                cursor = (seed + 0x4d) % 128;
                return;
            }
            owner.handleDestroy();
            super.onDestroy();
            throw null;
        }

        @Override
        public final void onStart() {
        	
		  seed = (cursor + 0x45) % 128;

        	super.onStart();
            owner.handleStart();

      	    cursor = (seed + 0x47) % 128;
            
        }

        /**
         * Calls no superclass method, only the owner hook between two counter steps.
         */
        @Override
        public final void onReadersInRange() {
       	  
        	seed = (cursor + 0x6d) % 128;

            owner.handleReadersInRange();

        	cursor = (seed + 0x39) % 128;

        }

        @Override
        public final void onNoReadersInRange() {
       	  
        	int next = cursor + 0x57;
        	seed = next % 128;

        	if (next % 2 == 0) {
        		owner.handleNoReadersInRange();
        		int neutralise = 98/0;
        	} else {
        		owner.handleNoReadersInRange();
        	}

      	    cursor = (seed + 0x21) % 128;

        }

        /**
         * Wraps the Reader in a ReaderHolder for the owner and returns the SDK-side action through
         * getAamsRef. By default that action is noOpening.
         */
        @Override
        public final OpeningTriggerAction onScanReceived(Reader reader) {
        	
            OpeningTriggerAction r= owner.getOpeningAction(new ReaderHolder(reader)).getAamsRef();

            seed = (cursor + 0x07) % 128;
            
            return r;
        }

        /**
         * handleStop runs before the SDK's onStop, and cursor is stepped on both sides.
         */
        @Override
        public final void onStop() {
        	
            cursor = (seed + 0x5f) % 128;

            owner.handleStop();
      	  
        	super.onStop();

            cursor = (seed + 7) % 128;
        }

        @Override
        public final void onSessionFinished(String session, OpeningStatus status, OpeningType openingType) {
        	
        	seed = (cursor + 39) % 128;

        	// The callback's status and type go through the Origo conversion helpers. The owner
        	// hook that follows receives none of the arguments.
        	OrigoOpeningStatus.openingStatus(status);
        	OrigoOpeningType.openingType(openingType);
            owner.handleSessionFinished();

        	int after = seed + 3;
    		cursor = after % 128;

       	    if (after % 2 == 0) {
       	    	return;
       	    }
       	    int neutralise = 26/0;

        }
    }
}
