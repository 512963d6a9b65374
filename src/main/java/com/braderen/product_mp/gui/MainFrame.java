/*
 * Abstract main window for a sequence and primer application: the constructor sets the icon and
 * status panel, runs the onInit hook, then initFrame, which calls the subclass's createComponents
 * before sizing the window and creating the tab panes and accession field. Subclasses then call
 * the protected builders (createMenuBar, createActions, the menu builders, buildToolBar,
 * layoutComponents) to fill in the menu bar, toolbar, split pane and status bar. Menu items,
 * toolbar buttons and popup items share the same Action fields, so setAllEnabled or setEditEnabled
 * changes every control bound to an action at once. Most load and project actions check activation
 * and show a demo notice instead of working when the application is not activated.
 */
package com.braderen.product_mp.gui;

import com.braderen.mutagenesis.data.GUIConstants;
import com.braderen.mutagenesis.data.MutagenesisFileBundle;
import com.braderen.mutagenesis.gui.AlignmentView;
import com.braderen.mutagenesis.gui.MutagenesisFrame;
import com.braderen.mutagenesis.gui.SequenceView;
import com.braderen.mutagenesis.manager.PrimerManager;
import com.braderen.mutagenesis.manager.ResultManager;
import com.braderen.mutagenesis.manager.SequenceManager;
import com.braderen.primer.standardprimer.gui.PopupMenuManager;
import com.braderen.product_mp.app.PApplication;
import com.braderen.product_mp.data.History;
import com.braderen.product_mp.data.MSGBundle;
import com.braderen.product_mp.data.MenuBundle;
import com.braderen.product_mp.data.SelectedSeqInfo;
import com.braderen.product_mp.database.DatabaseConnection;
import com.braderen.product_mp.manager.ProjectManager;
import com.braderen.product_mp.utility.ResultTableModel;
import com.braderen.product_mp.utility.SequenceUtil;
import com.braderen.toolkit300.SiteLauncher;
import com.braderen.toolkit300.help.AboutBox;
import com.braderen.toolkit300.help.HelpFrame;
import com.braderen.toolkit300.help.HelpMenu;
import com.braderen.toolkit300.manager.InternetSettingMng;
import com.braderen.toolkit300.utility.PFileChooser;
import com.braderen.toolkit300.utility.PMenu;
import com.braderen.toolkit300.utility.PMenuItem;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.MenuElement;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 * Subclasses supply createComponents, the data and extra menus, the file chooser, internet
 * settings and the selection callbacks; the many methods here that return null or do nothing are
 * defaults a subclass can override, so callers of the base versions must handle null.
 */
public abstract class MainFrame extends JFrame {
   /**
    * Static, so one value is shared by every frame; nothing in this class assigns it.
    */
   public static MutagenesisFrame mutagenesisGui;
   /**
    * One handler instance serves every toolbar button, so hover behaviour is identical for all of
    * them and is routed to onToolButtonEntered and onToolButtonExited.
    */
   protected ToolButtonMouseHandler toolButtonMouseHandler = new ToolButtonMouseHandler();
   protected JTabbedPane sequenceTabs;
   protected JTabbedPane bottomTabs;
   protected PMenuItem toolBarMenuItem;
   protected PMenuItem statusBarMenuItem;
   protected PMenuItem helpContentsItem;
   protected PMenu fileMenu;
   /**
    * Starting value only; layoutComponents replaces it with 40% of the screen size before applying
    * it to the split pane.
    */
   protected int dividerLocation = 225;
   /**
    * Set by setupWindow to the frame height just assigned, for example 1055 on a 1080-pixel-high
    * screen.
    */
   protected int contentHeight;
   /**
    * Static and rewritten by every frame constructor, so the last frame built decides it; it opens
    * a preformatted block in the content pane's font family at size 2 and leaves the closing tags
    * to whoever appends text.
    */
   public static String htmlPrefix;
   protected ListSelectionModel selectionModel;
   protected JMenuBar menuBar;
   protected JSplitPane splitPane;
   protected JTextField accessionField;
   protected JTable sequenceTable;
   protected JToolBar toolBar;
   protected HelpFrame helpFrame;
   private JButton helpButton;
   protected ProjectManager projectManager;
   protected SequenceManager sequenceManager;
   protected SequenceManager analysisManager;
   protected SequenceManager exportManager;
   protected InternetSettingMng internetSettings;
   protected PopupMenuManager popupManager;
   protected StatusPanel statusBar;
   protected Action newProjectAction;
   protected Action openProjectAction;
   protected Action closeAction;
   protected Action loadGenBankAction;
   protected Action loadLocalAction;
   protected Action exitAction;
   protected Action addTextSequenceAction;
   protected Action loadDbSnpAction;
   protected Action copySenseAction;
   protected Action copyAntisenseAction;
   protected Action deleteAction;
   protected Action selectAllAction;
   protected Action findAction;
   protected Action viewSequenceAction;
   protected Action listAction;
   protected Action toggleStatusBarAction;
   protected Action toggleToolBarAction;
   protected Action allPrimersAction;
   protected Action allStructuresAction;
   protected Action primerSearchAction;
   protected Action multiplexAction;
   protected Action blastSearchAction;
   protected Action reactionConditionAction;
   protected Action addSnpAction;
   protected Action deleteSnpAction;
   protected Action entrezAction;
   protected Action internetSettingAction;
   protected Action helpAction;
   protected PApplication application;
   protected ClassLoader classLoader;
   protected String documentName;
   /**
    * Read only by layoutComponents, so setAccessionVisible has an effect only if called before the
    * layout is built.
    */
   private boolean accessionVisible = false;
   int selectedIndex = -1;
   protected JPanel topPanel;
   protected JPanel bottomPanel;

   /**
    * Order matters here: the icon and status panel exist before onInit and initFrame run, so both
    * hooks and createComponents can use the status bar. Because these calls happen inside the
    * superclass constructor, subclass field initializers have not run yet when the overridable
    * hooks execute, and any field a hook assigns that also has an initializer will be overwritten
    * afterwards.
    */
   public MainFrame(PApplication application, String iconName, String documentName) {
      htmlPrefix = "<PRE><FONT FACE=  " + this.getContentPane().getFont().getFamily() + " SIZE=2>";
      this.classLoader = this.getClass().getClassLoader();
      // Icon images are looked up on the classpath under images/ through this class's loader.
      URL iconUrl = this.classLoader.getResource("images/" + iconName);
      this.setIconImage(Toolkit.getDefaultToolkit().getImage(iconUrl));
      this.application = application;
      this.documentName = documentName;
      this.statusBar = new StatusPanel();
      // Runs before initFrame, so it precedes createComponents and the creation of the tab panes
      // and accession field.
      this.onInit();
      this.initFrame();
   }

   protected abstract void createComponents();

   /**
    * createComponents runs first, so it sees bottomTabs, sequenceTabs and accessionField still
    * null; layoutComponents, which places them, must only run after this method returns.
    */
   protected void initFrame() {
      this.createComponents();
      this.setupWindow();
      this.bottomTabs = new JTabbedPane();
      this.sequenceTabs = new JTabbedPane();
      this.accessionField = new JTextField(8);
      this.accessionField.setEditable(false);
      // Giving the selection and background the frame's background colour, with black selected
      // text, makes the read-only field look like a label even when its text is selected.
      this.accessionField.setSelectionColor(this.getBackground());
      this.accessionField.setBackground(this.getBackground());
      this.accessionField.setSelectedTextColor(Color.black);
   }

   /**
    * Takes effect only if called before layoutComponents, which decides once whether the accession
    * row is added.
    */
   public void setAccessionVisible(boolean visible) {
      this.accessionVisible = visible;
   }

   protected void setupWindow() {
      // Closing the window goes through application.closeApp, the same path as the Exit action.
      this.addWindowListener(new MainFrame.WindowCloseListener());
      this.addComponentListener(new MainFrame.ResizeListener());
      // The frame fills the screen width and the screen height minus 25 pixels, for example
      // 1920x1080 gives 1920x1055.
      this.setSize(Toolkit.getDefaultToolkit().getScreenSize().width, Toolkit.getDefaultToolkit().getScreenSize().height - 25);
      this.contentHeight = this.getSize().height;
   }

   /**
    * Called by SelectionListener on every list selection change, before the table is scrolled to
    * the selection.
    */
   public abstract void onSelectionChanged();

   /**
    * No-op default; subclasses override to redraw their views.
    */
   public void refresh() {
   }

   /**
    * Base version returns null.
    */
   public ResultTableModel getSequenceTableModel() {
      return null;
   }

   /**
    * Requires toolBar from createMenuBar and helpAction from createActions; the help menu's first
    * entry must be a PMenuItem because it is cast and rebound to helpAction.
    */
   protected void addHelpControls(HelpMenu helpMenu) {
      this.helpButton = new JButton(new ImageIcon(this.classLoader.getResource("images/Help.gif")));
      // setAction replaces the button's icon and text with the action's, here the Help image and
      // an empty name, so the button shows only the image.
      this.helpButton.setAction(this.helpAction);
      // The tooltip also serves as the key onToolButtonEntered uses to pick the help status
      // message.
      this.configureToolButton(this.helpButton, this.toolButtonMouseHandler, MSGBundle.getValue("TOOLTIP_HELP_CONTENTS"));
      this.toolBar.add(this.helpButton);
      this.helpContentsItem = (PMenuItem)helpMenu.getItem(0);
      this.helpContentsItem.setAction(this.helpAction);
      // The text is set after setAction because helpAction's name is empty and would otherwise
      // leave the item blank.
      this.helpContentsItem.setText(MenuBundle.getValue("HELP_CONTENTS_ITEM"));
      this.helpContentsItem.setMnemonic('C');
      // Key code 112 with no modifiers is F1.
      this.helpContentsItem.setAccelerator(KeyStroke.getKeyStroke(112, 0));
   }

   /**
    * Requires fileMenu from createMenuBar and the action fields; it adds exactly three top-level
    * entries (New submenu, Open submenu, Close item) before the history part, and resetFileMenu
    * depends on that order.
    */
   public void buildFileMenu() {
      new ImageIcon(this.classLoader.getResource("images/Close.gif"));
      ImageIcon emptyIcon = new ImageIcon(this.classLoader.getResource("images/Close.gif"));
      PMenu newMenu = new PMenu(MenuBundle.getValue("NEW_MENU"));
      newMenu.setMnemonic(78);
      PMenuItem newProjectItem = new PMenuItem(this.newProjectAction);
      // Mnemonic P and accelerator Ctrl+N (modifier 2 is the control mask).
      this.configureMenuShortcut(newProjectItem, 80, KeyStroke.getKeyStroke(78, 2));
      newMenu.add(newProjectItem);
      PMenuItem addTextSequenceItem = new PMenuItem(this.addTextSequenceAction);
      this.configureMenuShortcut(addTextSequenceItem, 69, KeyStroke.getKeyStroke(69, 2));
      newMenu.add(addTextSequenceItem);
      this.fileMenu.add(newMenu);
      PMenu openMenu = new PMenu(MenuBundle.getValue("OPEN_MENU"));
      openMenu.setMnemonic(79);
      PMenu loadSequenceMenu = new PMenu(MenuBundle.getValue("FILE_LOADSEQUENCE"));
      loadSequenceMenu.setMnemonic(83);
      loadSequenceMenu.setIcon(emptyIcon);
      PMenuItem loadLocalItem = new PMenuItem(this.loadLocalAction);
      this.configureMenuShortcut(loadLocalItem, 70, KeyStroke.getKeyStroke(70, 2));
      loadSequenceMenu.add(loadLocalItem);
      PMenuItem loadGenBankItem = new PMenuItem(this.loadGenBankAction);
      // The accelerator is Ctrl+G while the mnemonic passed is key code 90.
      this.configureMenuShortcut(loadGenBankItem, 90, KeyStroke.getKeyStroke(71, 2));
      loadSequenceMenu.add(loadGenBankItem);
      PMenuItem loadDbSnpItem = new PMenuItem(this.loadDbSnpAction);
      this.configureMenuShortcut(loadDbSnpItem, 83, KeyStroke.getKeyStroke(83, 2));
      loadSequenceMenu.add(loadDbSnpItem);
      PMenuItem openProjectItem = new PMenuItem(this.openProjectAction);
      // Accelerator Ctrl+O.
      this.configureMenuShortcut(openProjectItem, 80, KeyStroke.getKeyStroke(79, 2));
      openMenu.add(openProjectItem);
      openMenu.add(loadSequenceMenu);
      this.fileMenu.add(openMenu);
      PMenuItem closeItem = new PMenuItem(this.closeAction);
      closeItem.setMnemonic(67);
      this.fileMenu.add(closeItem);
      // Appends the recent-project list and Exit after the fixed entries.
      this.buildHistoryMenu();
   }

   /**
    * History entries appear only in an activated application; the Exit part below is added
    * regardless of activation.
    */
   protected void buildHistoryMenu() {
      if (this.application.isActivated()) {
         History history = this.application.getHistory();
         // The separator is only added when there is at least one history entry, so an empty
         // history leaves no stray divider.
         if (history.size() > 0) {
            this.fileMenu.addSeparator();
         }

         // Entries are added in the history's own order; each gets its own listener that forwards
         // to openRecentProject.
         for(int index = 0; index < history.size(); ++index) {
            PMenuItem historyItem = new PMenuItem(history.getFileNameForDisplay(index));
            historyItem.setIcon(new ImageIcon(this.classLoader.getResource("images/Close.gif")));
            this.fileMenu.add(historyItem);
            // the action command carries the history index
            historyItem.setActionCommand(new String("" + index));
            historyItem.addActionListener(new MainFrame.HistoryItemListener());
            // Only the first four entries get mnemonics, the digits 1 to 4 (key codes 49 to 52); a
            // fifth entry and later ones have none.
            switch(index) {
            case 0:
               historyItem.setMnemonic(49);
               break;
            case 1:
               historyItem.setMnemonic(50);
               break;
            case 2:
               historyItem.setMnemonic(51);
               break;
            case 3:
               historyItem.setMnemonic(52);
            }
         }
      }

      // When PApplication.itsOS equals 2 neither the separator nor the Exit item is added; every
      // other value gets both.
      if (PApplication.itsOS != 2) {
         this.fileMenu.addSeparator();
         PMenuItem exitItem = new PMenuItem(this.exitAction);
         exitItem.setIcon(new ImageIcon(this.classLoader.getResource("images/Close.gif")));
         exitItem.setMnemonic(88);
         this.fileMenu.add(exitItem);
      }
   }

   /**
    * Call after the history changes; it needs buildFileMenu to have run, since it reads components
    * 0 to 2 and would throw on a shorter menu. The same component objects are re-added, so their
    * actions and shortcuts stay attached.
    */
   public void resetFileMenu() {
      // keep the New, Open and Close entries and rebuild the rest
      Component newEntry = this.fileMenu.getMenuComponent(0);
      Component openEntry = this.fileMenu.getMenuComponent(1);
      Component closeEntry = this.fileMenu.getMenuComponent(2);
      // Removing everything drops the old separators, history items and Exit item, which
      // buildHistoryMenu then recreates from the current history.
      this.fileMenu.removeAll();
      this.fileMenu.add(newEntry);
      this.fileMenu.add(openEntry);
      this.fileMenu.add(closeEntry);
      this.buildHistoryMenu();
   }

   /**
    * JToolBar.add(Action) creates a button bound to each action, so buttons follow the action's
    * enabled state. Several actions used here (add text sequence, dbSNP load, BLAST, add and
    * delete SNP) are not assigned by createActions and must be set by the subclass before this
    * runs.
    */
   protected void buildToolBar() {
      // Each tooltip string doubles as the key matched in onToolButtonEntered, so a tooltip key
      // changed here needs the matching branch changed there.
      this.configureToolButton(this.toolBar.add(this.newProjectAction), this.toolButtonMouseHandler, MSGBundle.getValue("TOOLTIP_FILE_NEWPROJECT"));
      this.configureToolButton(this.toolBar.add(this.addTextSequenceAction), this.toolButtonMouseHandler, MSGBundle.getValue("TOOLTIP_ADD_TEXT_SEQ"));
      this.configureToolButton(this.toolBar.add(this.openProjectAction), this.toolButtonMouseHandler, MSGBundle.getValue("TOOLTIP_FILE_OPENPROJECT"));
      this.configureToolButton(this.toolBar.add(this.loadLocalAction), this.toolButtonMouseHandler, MSGBundle.getValue("TOOLTIP_FILE_LOADSEQUENCE_LOCALDISK"));
      this.configureToolButton(this.toolBar.add(this.loadGenBankAction), this.toolButtonMouseHandler, MSGBundle.getValue("TOOLTIP_FILE_LOADSEQUENCE_GENBANK"));
      this.configureToolButton(this.toolBar.add(this.loadDbSnpAction), this.toolButtonMouseHandler, MenuBundle.getValue("DBSNP_TOOLTIP"));
      this.configureToolButton(this.toolBar.add(this.deleteAction), this.toolButtonMouseHandler, MSGBundle.getValue("TOOLTIP_EDIT_DELETE"));
      this.configureToolButton(this.toolBar.add(this.primerSearchAction), this.toolButtonMouseHandler, MSGBundle.getValue("TOOLTIP_PRIMER_SEARCH"));
      this.configureToolButton(this.toolBar.add(this.multiplexAction), this.toolButtonMouseHandler, MSGBundle.getValue("TOOLTIP_MULTIPLEX"));
      this.configureToolButton(this.toolBar.add(this.blastSearchAction), this.toolButtonMouseHandler, MSGBundle.getValue("TOOLTIP_BLAST_SEARCH"));
      this.configureToolButton(this.toolBar.add(this.addSnpAction), this.toolButtonMouseHandler, MSGBundle.getValue("ADDSNP_DLG_TITLE"));
      this.configureToolButton(this.toolBar.add(this.deleteSnpAction), this.toolButtonMouseHandler, MSGBundle.getValue("TOOLTIP_DELETE_SNP"));
   }

   /**
    * Buttons are fixed at 24x24 pixels with the border hidden; the shared mouse handler paints the
    * border only while the pointer is over an enabled button.
    */
   protected void configureToolButton(JButton button, MouseAdapter mouseHandler, String toolTip) {
      button.setMaximumSize(new Dimension(24, 24));
      button.setPreferredSize(new Dimension(24, 24));
      button.setFocusPainted(false);
      button.setBorderPainted(false);
      button.addMouseListener(mouseHandler);
      button.setToolTipText(toolTip);
      // Clicking does not take keyboard focus, so focus stays on the table or view being worked
      // on.
      button.setRequestFocusEnabled(false);
   }

   /**
    * Builds the shared actions with labels from MenuBundle and icons from images/. closeAction,
    * addTextSequenceAction, loadDbSnpAction, the copy actions, listAction, allStructuresAction,
    * blastSearchAction and the SNP actions are left untouched, so the subclass must assign them
    * before any builder or setAllEnabled uses them.
    */
   protected void createActions() {
      ImageIcon newIcon = new ImageIcon(this.classLoader.getResource("images/New.gif"));
      this.newProjectAction = new AbstractAction(MenuBundle.getValue("FILE_NEWPROJECT"), newIcon) {
         public void actionPerformed(ActionEvent event) {
            // Without activation the action only shows the demo notice; the same check guards
            // opening projects and loading sequences.
            if (MainFrame.this.application.isActivated()) {
               MainFrame.this.projectManager.createProject();
            } else {
               MainFrame.this.showDemoMessage();
            }

         }
      };
      ImageIcon openIcon = new ImageIcon(this.classLoader.getResource("images/Open.gif"));
      this.openProjectAction = new AbstractAction(MenuBundle.getValue("FILE_OPENPROJECT"), openIcon) {
         public void actionPerformed(ActionEvent event) {
            if (MainFrame.this.application.isActivated()) {
               MainFrame.this.projectManager.openProjectDialog();
            } else {
               MainFrame.this.showDemoMessage();
            }

         }
      };
      ImageIcon entrezIcon = new ImageIcon(this.classLoader.getResource("images/OpenFromEntrez.gif"));
      this.loadGenBankAction = new AbstractAction(MenuBundle.getValue("FILE_LOADSEQUENCE_GENBANK"), entrezIcon) {
         public void actionPerformed(ActionEvent event) {
            if (MainFrame.this.application.isActivated()) {
               MainFrame.this.sequenceManager.loadFromGenBank();
            } else {
               MainFrame.this.showDemoMessage();
            }

         }
      };
      ImageIcon openSequenceIcon = new ImageIcon(this.classLoader.getResource("images/OpenSeq.gif"));
      this.loadLocalAction = new AbstractAction(MenuBundle.getValue("FILE_LOADSEQUENCE_LOCALDISK"), openSequenceIcon) {
         public void actionPerformed(ActionEvent event) {
            if (MainFrame.this.application.isActivated()) {
               MainFrame.this.sequenceManager.loadFromDisk(0);
            } else {
               MainFrame.this.showDemoMessage();
            }

         }
      };
      // Uses the same closeApp path as closing the window.
      this.exitAction = new AbstractAction(MenuBundle.getValue("FILE_EXIT"), new ImageIcon("")) {
         public void actionPerformed(ActionEvent event) {
            MainFrame.this.application.closeApp();
         }
      };
      this.selectAllAction = new AbstractAction(MenuBundle.getValue("EDIT_SELECTALL"), new ImageIcon(this.classLoader.getResource("images/Close.gif"))) {
         public void actionPerformed(ActionEvent event) {
            // Select-all only acts with a database connection and at least one row; the selection
            // info is then gathered from the new selection.
            if (DatabaseConnection.connected && MainFrame.this.sequenceTable.getRowCount() != 0) {
               MainFrame.this.sequenceTable.selectAll();
               MainFrame.this.getSelectedSequenceInfo();
            }

         }
      };
      ImageIcon deleteIcon = new ImageIcon(this.classLoader.getResource("images/Delete.gif"));
      this.deleteAction = new AbstractAction(MenuBundle.getValue("EDIT_DELETE"), deleteIcon) {
         public void actionPerformed(ActionEvent event) {
            // Deletion is not gated by activation, unlike creating or loading.
            MainFrame.this.sequenceManager.deleteSelected();
         }
      };
      this.viewSequenceAction = new AbstractAction(MenuBundle.getValue("VIEW_SEQUENCE"), new ImageIcon("")) {
         public void actionPerformed(ActionEvent event) {
            MainFrame.this.sequenceManager.viewSequence();
         }
      };
      this.toggleStatusBarAction = new AbstractAction(MenuBundle.getValue("VIEW_STATUSBAR"), new ImageIcon(this.classLoader.getResource("images/Checked.gif"))) {
         public void actionPerformed(ActionEvent event) {
            // Visibility is flipped first and the menu icon then follows the new state;
            // statusBarMenuItem must already exist from buildViewMenu or this throws.
            MainFrame.this.statusBar.setVisible(!MainFrame.this.statusBar.isVisible());
            if (MainFrame.this.statusBar.isVisible()) {
               MainFrame.this.statusBarMenuItem.setIcon(new ImageIcon(MainFrame.this.classLoader.getResource("images/Checked.gif")));
            } else {
               MainFrame.this.statusBarMenuItem.setIcon(new ImageIcon(MainFrame.this.classLoader.getResource("images/Close.gif")));
            }

         }
      };
      this.toggleToolBarAction = new AbstractAction(MenuBundle.getValue("VIEW_TOOLBAR"), new ImageIcon(this.classLoader.getResource("images/Checked.gif"))) {
         public void actionPerformed(ActionEvent event) {
            // Same pattern as the status bar toggle, using toolBarMenuItem from buildViewMenu.
            MainFrame.this.toolBar.setVisible(!MainFrame.this.toolBar.isVisible());
            if (MainFrame.this.toolBar.isVisible()) {
               MainFrame.this.toolBarMenuItem.setIcon(new ImageIcon(MainFrame.this.classLoader.getResource("images/Checked.gif")));
            } else {
               MainFrame.this.toolBarMenuItem.setIcon(new ImageIcon(MainFrame.this.classLoader.getResource("images/Close.gif")));
            }

         }
      };
      this.allPrimersAction = new AbstractAction(MenuBundle.getValue("ALLPRIMERS_BTN"), new ImageIcon("")) {
         public void actionPerformed(ActionEvent event) {
         }
      };
      ImageIcon primerIcon = new ImageIcon(this.classLoader.getResource("images/Primer.gif"));
      // Primer search, multiplex, all-primers and find have empty bodies, so firing them from this
      // class has no effect, while they can still be enabled, disabled and attached to controls.
      this.primerSearchAction = new AbstractAction(MenuBundle.getValue("PRIMER_SEARCH"), primerIcon) {
         public void actionPerformed(ActionEvent event) {
         }
      };
      ImageIcon multiplexIcon = new ImageIcon(this.classLoader.getResource("images/Multiplex.gif"));
      this.multiplexAction = new AbstractAction(MenuBundle.getValue("OPTION_MULTIPLEXING_MENUITEM"), multiplexIcon) {
         public void actionPerformed(ActionEvent event) {
         }
      };
      this.reactionConditionAction = new AbstractAction(MenuBundle.getValue("OPTION_REACTIONCONDITION_MENUITEM"), new ImageIcon("")) {
         public void actionPerformed(ActionEvent event) {
            MainFrame.this.showReactionConditions();
         }
      };
      this.entrezAction = new AbstractAction(MenuBundle.getValue("ONLINE_BATCHENTREZ"), new ImageIcon("")) {
         public void actionPerformed(ActionEvent event) {
            // Opens a fixed web address through SiteLauncher; a failure is only printed to the
            // error stream and the user sees nothing.
            try {
               SiteLauncher.displaySite("http://www.ncbi.nlm.nih.gov/Entrez/");
            } catch (Exception ex) {
               ex.printStackTrace();
            }

         }
      };
      this.internetSettingAction = new AbstractAction(MenuBundle.getValue("ONLINE_INTERNETSETTING"), new ImageIcon("")) {
         public void actionPerformed(ActionEvent event) {
            // Goes through the shared InternetSettingMng instance, not the internetSettings field,
            // with this frame as dialog parent.
            InternetSettingMng.getISettingMgr().showISettingDlg(MainFrame.this);
         }
      };
      ImageIcon helpIcon = new ImageIcon(this.classLoader.getResource("images/Help.gif"));
      // The empty name keeps the toolbar button image-only; addHelpControls sets the menu item's
      // text itself.
      this.helpAction = new AbstractAction("", helpIcon) {
         public void actionPerformed(ActionEvent event) {
            MainFrame.this.showHelp();
         }
      };
      this.findAction = new AbstractAction(MenuBundle.getValue("FIND_MENU_ITEM"), new ImageIcon(this.classLoader.getResource("Find.gif"))) {
         public void actionPerformed(ActionEvent event) {
         }
      };
   }

   /**
    * Writes every cell of the sequence table model to standard output, tab-separated, row by row,
    * with no line break between rows.
    */
   public void printTable() {
      TableModel model = this.sequenceTable.getModel();

      for(int row = 0; row < model.getRowCount(); ++row) {
         for(int column = 0; column < model.getColumnCount(); ++column) {
            System.out.print(model.getValueAt(row, column) + "\t");
         }
      }

   }

   /**
    * The help frame is built on first use from the help file named in MutagenesisFileBundle and
    * reused afterwards.
    */
   protected void showHelp() {
      if (this.helpFrame == null) {
         this.helpFrame = new HelpFrame(MutagenesisFileBundle.getValue("SV_HELPFILE"));
      }

      // Opens the main-window topic, positioned relative to the help button set up in
      // addHelpControls.
      this.helpFrame.showHelp(this.helpButton, "Main_Window");
   }

   protected abstract void buildDataMenu(PMenu menu);

   public abstract PFileChooser createFileChooser(int mode, String title);

   /**
    * Requires viewSequenceAction, listAction, allStructuresAction and the toggle actions.
    * Shortcuts use modifier 10 (Ctrl+Alt): Ctrl+Alt+Q for the sequence view and Ctrl+Alt+L for the
    * list.
    */
   protected void buildViewMenu(PMenu menu) {
      PMenuItem viewSequenceItem = new PMenuItem(this.viewSequenceAction);
      this.configureMenuShortcut(viewSequenceItem, 81, KeyStroke.getKeyStroke(81, 10));
      menu.add(viewSequenceItem);
      menu.addSeparator();
      PMenuItem listItem = new PMenuItem(this.listAction);
      this.configureMenuShortcut(listItem, 76, KeyStroke.getKeyStroke(76, 10));
      menu.add(listItem);
      menu.addSeparator();
      PMenu structureMenu = new PMenu(MenuBundle.getValue("ALLSTRUCT_PRIMER"));
      structureMenu.setMnemonic(83);
      PMenuItem allStructuresItem = new PMenuItem(this.allStructuresAction);
      allStructuresItem.setMnemonic(80);
      structureMenu.add(allStructuresItem);
      structureMenu.setText(MenuBundle.getValue("ALL_STRUCT_MENU"));
      // These two items are kept in fields because the toggle actions swap their icons between
      // checked and unchecked.
      this.statusBarMenuItem = new PMenuItem(this.toggleStatusBarAction);
      this.statusBarMenuItem.setMnemonic(84);
      menu.add(this.statusBarMenuItem);
      this.toolBarMenuItem = new PMenuItem(this.toggleToolBarAction);
      this.toolBarMenuItem.setMnemonic(79);
      menu.add(this.toolBarMenuItem);
   }

   /**
    * Shortcuts use modifier 3 (Shift+Ctrl): Ctrl+Shift+N adds and Ctrl+Shift+D deletes a SNP.
    */
   protected void buildSnpMenu(PMenu menu) {
      PMenuItem reactionItem = new PMenuItem(this.reactionConditionAction);
      reactionItem.setMnemonic(82);
      menu.add(reactionItem);
      menu.addSeparator();
      PMenu snpMenu = new PMenu(MenuBundle.getValue("SNP_MENU"));
      snpMenu.setMnemonic(78);
      PMenuItem addSnpItem = new PMenuItem(this.addSnpAction);
      this.configureMenuShortcut(addSnpItem, 78, KeyStroke.getKeyStroke(78, 3));
      // This replaces the mnemonic configureMenuShortcut just set, so the add item's mnemonic ends
      // up as key code 65 (A).
      addSnpItem.setMnemonic(65);
      snpMenu.add(addSnpItem);
      PMenuItem deleteSnpItem = new PMenuItem(this.deleteSnpAction);
      this.configureMenuShortcut(deleteSnpItem, 68, KeyStroke.getKeyStroke(68, 3));
      snpMenu.add(deleteSnpItem);
      menu.add(snpMenu);
   }

   protected void buildToolsMenu(PMenu menu) {
      PMenuItem entrezItem = new PMenuItem(this.entrezAction);
      entrezItem.setMnemonic(69);
      menu.add(entrezItem);
      PMenuItem internetSettingItem = new PMenuItem(this.internetSettingAction);
      internetSettingItem.setMnemonic(73);
      menu.add(internetSettingItem);
   }

   protected abstract void buildExtraMenu(PMenu menu);

   /**
    * Scrolls column 1 of the first selected row into view; any exception from the table is printed
    * and ignored.
    */
   public void scrollToSelection() {
      try {
         Rectangle cellRect = this.sequenceTable.getCellRect(this.sequenceTable.getSelectedRow(), 1, false);
         this.sequenceTable.scrollRectToVisible(cellRect);
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   public SelectedSeqInfo getSelectedSequenceInfo() {
      return null;
   }

   public List getItemList() {
      return null;
   }

   public List getSelectionList() {
      return null;
   }

   private void cleanup() {
   }

   public void onStart() {
   }

   /**
    * Must run before buildFileMenu, buildToolBar and addHelpControls, which use fileMenu and
    * toolBar; fileMenu is created here but not added to the menu bar.
    */
   protected void createMenuBar() {
      this.menuBar = new JMenuBar();
      this.toolBar = new JToolBar();
      this.setJMenuBar(this.menuBar);
      // A fixed toolbar cannot be dragged off the frame, so the BorderLayout north slot keeps it.
      this.toolBar.setFloatable(false);
      this.fileMenu = new PMenu(MenuBundle.getValue("FILE_MENU"));
   }

   /**
    * Toggles only the copy and all-primers/all-structures actions; every control bound to them
    * follows.
    */
   protected void setEditEnabled(boolean enabled) {
      this.copySenseAction.setEnabled(enabled);
      this.copyAntisenseAction.setEnabled(enabled);
      this.allPrimersAction.setEnabled(enabled);
      this.allStructuresAction.setEnabled(enabled);
   }

   /**
    * Restores a selection after the table changes, for example after a delete. Nothing happens
    * when the model has no active rows.
    */
   public void selectRows(int[] rows) {
      int index;
      try {
         if (((ResultTableModel)this.sequenceTable.getModel()).countActiveRows() > 0) {
            // With several rows each is added to the current selection, so rows already selected
            // stay selected.
            if (rows.length > 1) {
               for(index = 0; index < rows.length; ++index) {
                  this.sequenceTable.addRowSelectionInterval(rows[index], rows[index]);
               }
            } else if (((ResultTableModel)this.sequenceTable.getModel()).countActiveRows() > rows[0]) {
               this.sequenceTable.setRowSelectionInterval(rows[0], rows[0]);
            } else {
               this.sequenceTable.setRowSelectionInterval(rows[0] - 1, rows[0] - 1);
            }
         }
      } catch (Exception ex) {
         // fall back to the first row
         if (((ResultTableModel)this.sequenceTable.getModel()).countActiveRows() > 0) {
            // Reached when any step above throws, for example an empty array failing on rows[0];
            // row 0 is selected as long as active rows remain.
            this.sequenceTable.setRowSelectionInterval(0, 0);
         }
      }

   }

   public void showDemoMessage() {
      // Message type 1 is an information dialog, titled with the application title.
      JOptionPane.showMessageDialog(this, MSGBundle.getValue("DEACTIVATED_IN_DEMO"), PApplication.APP_TITLE, 1);
   }

   public StatusPanel getStatusBar() {
      return this.statusBar;
   }

   /**
    * Leaving a button hides its border again and resets the status text to the ready message.
    */
   protected void onToolButtonExited(MouseEvent event) {
      ((JButton)event.getSource()).setBorderPainted(false);
      this.statusBar.setStatus(MSGBundle.getValue("READY"));
   }

   /**
    * The border appears only for enabled buttons, but the status text is set either way.
    */
   protected void onToolButtonEntered(MouseEvent event) {
      JButton button = (JButton)event.getSource();
      if (button.isEnabled()) {
         button.setBorderPainted(true);
      }

      // The status message is picked by matching the button's tooltip against bundle values, for
      // example the help button's tooltip selects the help status text; a tooltip matching no
      // branch leaves the previous status unchanged.
      if (button.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_DELETE_SNP"))) {
         this.statusBar.setStatus(MSGBundle.getValue("STATUSBAR_DELETE_SNP"));
      } else if (button.getToolTipText().equals(MSGBundle.getValue("ADDSNP_DLG_TITLE"))) {
         this.statusBar.setStatus(MSGBundle.getValue("STATUSBAR_ADD_SNP"));
      } else if (button.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_ADD_TEXT_SEQ"))) {
         this.statusBar.setStatus(MSGBundle.getValue("STATUSBAR_ADD_TEXT_SEQ"));
      } else if (button.getToolTipText().equals(MenuBundle.getValue("DBSNP_TOOLTIP"))) {
         this.statusBar.setStatus(MSGBundle.getValue("STATUSBAR_LOAD_DBSNP"));
      } else if (button.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_LOADSEQUENCE_GENBANK"))) {
         this.statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPEN_FILE_ENTREZ"));
      } else if (button.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_LOADSEQUENCE_LOCALDISK"))) {
         this.statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPEN_FILE_LOCALDISK"));
      } else if (button.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_NEWPROJECT"))) {
         this.statusBar.setStatus(MSGBundle.getValue("STATUSBAR_NEWPROJECT"));
      } else if (button.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_OPENPROJECT"))) {
         this.statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPENPROJECT"));
      } else if (button.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_EDIT_DELETE"))) {
         this.statusBar.setStatus(MSGBundle.getValue("STATUSBAR_DELETE_SEQ"));
      } else if (button.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_HELP_CONTENTS"))) {
         this.statusBar.setStatus(MSGBundle.getValue("STATUSBAR_HELP"));
      } else if (button.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_PRIMER_SEARCH"))) {
         this.statusBar.setStatus(MSGBundle.getValue("STATUSBAR_PRIMER"));
      } else if (button.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_BLAST_SEARCH"))) {
         this.statusBar.setStatus(MSGBundle.getValue("STATUSBAR_BLAST"));
      } else if (button.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_MULTIPLEX"))) {
         this.statusBar.setStatus(MSGBundle.getValue("STATUSBAR_MULTIPLEX"));
      } else if (button.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_PRIMER_EXPORT"))) {
         this.statusBar.setStatus(MSGBundle.getValue("STATUSBAR_PRIMER_EXPORT"));
      }

   }

   /**
    * Needs initFrame to have created the tab panes and accession field, and setAccessionVisible to
    * have been called first if the accession row is wanted.
    */
   protected void layoutComponents() {
      // FlowLayout alignment 0 is left, so the label and field sit at the left edge.
      JPanel accessionPanel = new JPanel(new FlowLayout(0));
      accessionPanel.add(new JLabel(MenuBundle.getValue("ACCESSIONNUMBER_LABEL")));
      accessionPanel.add(this.accessionField);
      JPanel lowerPanel = new JPanel();
      // BoxLayout axis 1 stacks the optional accession row above the bottom tabs.
      lowerPanel.setLayout(new BoxLayout(lowerPanel, 1));
      if (this.accessionVisible) {
         lowerPanel.add(accessionPanel);
      }

      lowerPanel.add(this.bottomTabs);
      // Orientation 0 splits vertically, sequence tabs on top and the lower panel beneath.
      this.splitPane = new JSplitPane(0, this.sequenceTabs, lowerPanel);
      this.splitPane.setDividerSize(8);
      // The divider is placed at 40% of the screen size as computed by
      // SequenceUtil.screenFraction, replacing the initial 225.
      this.dividerLocation = SequenceUtil.screenFraction(0.4D, true);
      this.splitPane.setDividerLocation(this.dividerLocation);
      this.splitPane.setOneTouchExpandable(true);
      // The split pane starts hidden; setSplitVisible(true) shows it once there is content.
      this.splitPane.setVisible(false);
      // Content pane regions: split pane centre, toolbar north, status bar south.
      this.getContentPane().add(this.splitPane, "Center");
      this.getContentPane().add(this.toolBar, "North");
      this.getContentPane().add(this.statusBar, "South");
   }

   public void setAccessionText(String text) {
      this.accessionField.setText(text);
   }

   public JTable getSequenceTable() {
      return this.sequenceTable;
   }

   public JSplitPane getSplitPane() {
      return this.splitPane;
   }

   public void onRowsChanged() {
   }

   public JTable getDisplayTable() {
      return null;
   }

   public AlignmentView getAlignmentView() {
      return null;
   }

   /**
    * The delete-SNP action is enabled only when exactly one row is selected and its SNP status
    * cell is a string longer than two characters; an empty model or zero or several selected rows
    * disable it.
    */
   public void updateDeleteSnpState() {
      if (this.sequenceTable.getModel().getRowCount() < 1) {
         this.deleteSnpAction.setEnabled(false);
      } else {
         int selectedCount = this.sequenceTable.getSelectedRowCount();
         if (selectedCount <= 1 && selectedCount != 0) {
            Object snpStatus = this.sequenceTable.getModel().getValueAt(this.sequenceTable.getSelectedRow(), GUIConstants.SNPSTATUS_COLUMN_INDEX);
            // A null status leaves the action's previous state unchanged.
            if (snpStatus != null) {
               try {
                  // A status of two characters or fewer disables it; a non-string value throws
                  // ClassCastException, which is printed and again leaves the state unchanged.
                  if (((String)snpStatus).length() > 2) {
                     this.deleteSnpAction.setEnabled(true);
                  } else {
                     this.deleteSnpAction.setEnabled(false);
                  }
               } catch (Exception ex) {
                  ex.printStackTrace();
               }
            }
         } else {
            this.deleteSnpAction.setEnabled(false);
         }
      }

   }

   public SequenceManager getSequenceManager() {
      return this.sequenceManager;
   }

   public JToolBar getToolBar() {
      return this.toolBar;
   }

   public ProjectManager getProjectManager() {
      return this.projectManager;
   }

   public Action getListAction() {
      return this.listAction;
   }

   public PApplication getApplication() {
      return this.application;
   }

   public JTabbedPane getSequenceTabs() {
      return this.sequenceTabs;
   }

   public void showAboutBox() {
      // Cursor type 3 is the wait cursor, shown while the about box is built, and type 0 restores
      // the default.
      this.setCursor(new Cursor(3));
      new AboutBox(this, "BeaconDesigner");
      this.setCursor(new Cursor(0));
   }

   /**
    * Direct entries of the File menu are toggled, but submenus are skipped, so the New and Open
    * submenus stay enabled while their items follow their actions. Every action field must be
    * non-null here, including those createActions does not assign.
    */
   public void setAllEnabled(boolean enabled) {
      Component[] menuComponents = this.fileMenu.getMenuComponents();

      for(int index = 0; index < menuComponents.length; ++index) {
         if (!(menuComponents[index] instanceof PMenu)) {
            menuComponents[index].setEnabled(enabled);
         }
      }

      this.newProjectAction.setEnabled(enabled);
      this.openProjectAction.setEnabled(enabled);
      this.closeAction.setEnabled(enabled);
      this.loadGenBankAction.setEnabled(enabled);
      this.loadDbSnpAction.setEnabled(enabled);
      this.loadLocalAction.setEnabled(enabled);
      this.exitAction.setEnabled(enabled);
      this.copySenseAction.setEnabled(enabled);
      this.copyAntisenseAction.setEnabled(enabled);
      this.deleteAction.setEnabled(enabled);
      this.selectAllAction.setEnabled(enabled);
      this.viewSequenceAction.setEnabled(enabled);
      this.listAction.setEnabled(enabled);
      this.toggleStatusBarAction.setEnabled(enabled);
      this.toggleToolBarAction.setEnabled(enabled);
      this.allPrimersAction.setEnabled(enabled);
      this.allStructuresAction.setEnabled(enabled);
      this.primerSearchAction.setEnabled(enabled);
      this.multiplexAction.setEnabled(enabled);
      this.blastSearchAction.setEnabled(enabled);
      this.reactionConditionAction.setEnabled(enabled);
      this.addSnpAction.setEnabled(enabled);
      this.deleteSnpAction.setEnabled(enabled);
      this.entrezAction.setEnabled(enabled);
      this.internetSettingAction.setEnabled(enabled);
      this.helpAction.setEnabled(enabled);
   }

   protected void configureMenuShortcut(PMenuItem item, int mnemonic, KeyStroke accelerator) {
      item.setMnemonic(mnemonic);
      item.setAccelerator(accelerator);
   }

   /**
    * The index must be valid for the bottom tabs; JTabbedPane rejects an out-of-range index and -1
    * clears the selection.
    */
   public void selectBottomTab(int index) {
      this.bottomTabs.setSelectedIndex(index);
   }

   public void selectTopTab(int index) {
      this.sequenceTabs.setSelectedIndex(index);
   }

   public void setSplitVisible(boolean visible) {
      this.splitPane.setVisible(visible);
   }

   /**
    * Opens the reaction conditions dialog on the application's current reaction conditions object.
    */
   protected void showReactionConditions() {
      (new ReactionConditionsDialog(this, this.application.getReactionConditions())).showDlg();
   }

   /**
    * Requires popupManager to be set and its popup's first two elements to be menu items, since
    * both are cast and rebound to the copy actions.
    */
   protected void configurePopupMenu() {
      MenuElement[] popupItems = this.popupManager.getPopupMenu().getSubElements();
      JMenuItem senseItem = (JMenuItem)popupItems[0];
      senseItem.setAction(this.copySenseAction);
      senseItem.setText(MenuBundle.getValue("POPUP_COPY_SENSE_PRIMER"));
      // Cleared after setAction, which copies the action's icon onto the item.
      senseItem.setIcon(null);
      senseItem.setAccelerator(KeyStroke.getKeyStroke(73, 10));
      JMenuItem antisenseItem = (JMenuItem)popupItems[1];
      antisenseItem.setAction(this.copyAntisenseAction);
      antisenseItem.setText(MenuBundle.getValue("POPUP_COPY_ANTISENSE_PRIMER"));
      antisenseItem.setIcon(null);
      antisenseItem.setAccelerator(KeyStroke.getKeyStroke(84, 10));
   }

   public abstract void onRowSelected(int row);

   protected void onInit() {
   }

   public InternetSettingMng getInternetSettings() {
      return this.internetSettings;
   }

   protected abstract void openInternetSettings();

   public void setDocumentName(String documentName) {
      this.documentName = documentName;
   }

   public String getDocumentName() {
      return this.documentName;
   }

   public HelpMenu getHelpMenu() {
      return null;
   }

   /**
    * Each call returns a new default list selection model, not linked to sequenceTable or the
    * selectionModel field.
    */
   public ListSelectionModel getSelectionModel() {
      return (new JList()).getSelectionModel();
   }

   public void onDataChanged() {
   }

   public void onLoaded() {
   }

   public PrimerManager getPrimerManager() {
      return null;
   }

   public ResultManager getResultManager() {
      return null;
   }

   public void onRowChanged(int row) {
   }

   public SequenceView getSequenceView() {
      return null;
   }

   public Action getReactionAction() {
      return null;
   }

   public Action getPrintAction() {
      return null;
   }

   public void onEnabledChanged(boolean enabled) {
   }

   public void onMessage(String message) {
   }

   /**
    * Registered in setupWindow; resizing currently triggers nothing.
    */
   private class ResizeListener extends ComponentAdapter {
      @Override
      public void componentResized(ComponentEvent event) {
      }
   }

   public class StateListener implements ChangeListener {
      public void stateChanged(ChangeEvent event) {
      }
   }

   /**
    * The subclass callback runs before scrolling, so scrollToSelection sees any selection change
    * the callback makes.
    */
   private class SelectionListener implements ListSelectionListener {
      public void valueChanged(ListSelectionEvent event) {
         MainFrame.this.onSelectionChanged();
         MainFrame.this.scrollToSelection();
      }
   }

   private class WindowCloseListener extends WindowAdapter {
      @Override
      public void windowClosing(WindowEvent event) {
         MainFrame.this.application.closeApp();
      }
   }

   /**
    * The event carries the history index string set as the item's action command in
    * buildHistoryMenu.
    */
   private class HistoryItemListener implements ActionListener {
      public void actionPerformed(ActionEvent event) {
         MainFrame.this.projectManager.openRecentProject(event);
      }
   }

   /**
    * Forwards to the protected hooks so a subclass can change hover behaviour for all toolbar
    * buttons by overriding them.
    */
   protected class ToolButtonMouseHandler extends MouseAdapter {
      @Override
      public void mouseEntered(MouseEvent event) {
         MainFrame.this.onToolButtonEntered(event);
      }

      @Override
      public void mouseExited(MouseEvent event) {
         MainFrame.this.onToolButtonExited(event);
      }
   }
}
